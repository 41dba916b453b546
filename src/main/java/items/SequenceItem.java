package items;

/** One item of a SequenceKey's sequence. */
public class SequenceItem {
}
