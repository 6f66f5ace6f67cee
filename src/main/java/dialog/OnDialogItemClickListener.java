package dialog;

/**
 * AlertDialogBuilder passes itself as the caller.
 */
public interface OnDialogItemClickListener {
    /**
     * index: the destructive buttons from 0, then the others; -1 is cancel.
     */
    void onItemClick(Object caller, int index);
}
