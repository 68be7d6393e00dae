/*
 * Adds a best score, record flag, title and message to the inherited result; most setters return
 * the same object so calls can be chained.
 */
package si.miderel.madracing.entity;

public class ResultData extends Result {

    private int bestScore;
    /**
     * Stays false unless setRecord is called.
     */
    private boolean isRecord = false;
    private String title;
    private String message;

    public int getBestScore() {
        return bestScore;
    }

    public ResultData setBestScore(int bestScore) {
        this.bestScore = bestScore;
        return this;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public ResultData setRecord(boolean record) {
        isRecord = record;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ResultData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns void, so in a chain of setters this call must come last.
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
