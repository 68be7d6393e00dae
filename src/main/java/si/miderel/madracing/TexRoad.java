package si.miderel.madracing;

/** The road, scrolled through the texture matrix. */
public class TexRoad extends TexSquare {
}
