package si.miderel.madracing;

/** The player's car. */
public class TexCar extends TexSquare {
}
