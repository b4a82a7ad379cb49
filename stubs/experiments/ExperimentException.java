package experiments;

/** Stand-in for Firebase A/B Testing's exception: the experiments could not be updated. */
public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
