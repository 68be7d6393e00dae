package si.miderel.madracing;

/** The score label and the level label. */
public class TexDistance extends TexSquare {
}
