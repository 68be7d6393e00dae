package si.miderel.madracing.entity;

/**
 * A saved race: its score and race number. Setters return this so calls can be chained.
 */
public class Result {

    private int score;
    private int raceNumber;

    public int getScore() {
        return score;
    }

    /**
     * Neither setter checks its value. Control numbers races from 1.
     */
    public Result setScore(int score) {
        this.score = score;
        return this;
    }

    public int getRaceNumber() {
        return raceNumber;
    }

    public Result setRaceNumber(int raceNumber) {
        this.raceNumber = raceNumber;
        return this;
    }

}
