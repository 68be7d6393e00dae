package si.miderel.madracing;

/** A traffic car or a tilt hint. */
public class TexOtherCar extends TexSquare {
}
