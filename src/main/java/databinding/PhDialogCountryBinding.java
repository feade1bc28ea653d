package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of ph_dialog_country (com.ixmevel.ui.dialogs.DialogCountry: the list of languages and the
 * button that closes the sheet).
 */
public class PhDialogCountryBinding extends PhBinding {
    public final AppCompatImageView btnSave;
    public final RecyclerView rvCountry;

    public PhDialogCountryBinding(@Nullable DataBindingComponent bindingComponent, View root,
            AppCompatImageView btnSave, RecyclerView rvCountry) {
        super(bindingComponent, root);
        this.btnSave = btnSave;
        this.rvCountry = rvCountry;
    }
}
