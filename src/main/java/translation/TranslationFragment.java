package translation;

import androidx.fragment.app.Fragment;

/**
 * A screen that shows a translation; HiddenMessengerActivity writes the result into its binding.
 */
public class TranslationFragment extends Fragment {
    public Object binding;
}
