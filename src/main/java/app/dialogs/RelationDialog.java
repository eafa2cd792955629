/*
 * Puts a single-choice ListView of RELATIONS inside an AlertDialog that has only a Cancel button;
 * tapping a row closes the dialog and reports the row's index and label.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Lets the courier pick how their emergency contact is related to them. The chosen index into
 * RELATIONS is what the courier's emergency contact stores.
 */
public class RelationDialog extends AlertDialog {

    /**
     * Stored choices are indexes into this array, so reordering or inserting entries changes what
     * saved contacts mean.
     */
    public static final String[] RELATIONS = new String[]{"Partner", "Parent", "Child", "Sibling", "Relative", "Friend", "Other"};

    public interface RelationSelectionListener {
        void onRelationSelected(int selectedItem, String name);
    }

    public RelationDialog(Context context, final RelationSelectionListener listener, int selectedRelationship) {
        super(context);
        setTitle("Relationship");
        setButton(BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Any index outside 0..6 becomes -1, leaving no row checked; for example, a saved 7 or -1
        // opens with nothing selected.
        final int checked = selectedRelationship >= 0 && selectedRelationship < RELATIONS.length ? selectedRelationship : -1;
        setSingleChoice(checked, listener);
    }

    private void setSingleChoice(final int checked, final RelationSelectionListener listener) {
        android.widget.ListView list = new android.widget.ListView(getContext());
        list.setAdapter(new android.widget.ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, RELATIONS));
        list.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                // A tap selects and closes at once; position 2 reports (2, "Child").
                dismiss();
                if (listener != null) {
                    listener.onRelationSelected(position, RELATIONS[position]);
                }
            }
        });
        // The list becomes the dialog's content view, so there is no OK button.
        setView(list);
    }
}
