/*
 * Builds the home screen's tappable images and wires three of them to TabClickListener instances
 * that start other screens. onCreateView inflates tab_layout_fragment, requires four image views
 * to exist, stores them in binding and attaches the listeners. ivWhatsApp is bound but gets no
 * listener here.
 */
package app.statussaver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.example.whatsappstatussaverappg.R;

import databinding.TabLayoutFragmentBinding;

import views.ViewFinder;

public final class StatusTabsFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView; it holds the root and the four image views found there.
     */
    public TabLayoutFragmentBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tab_layout_fragment, container, false);
        // missingId holds the id of the lookup in progress, so the exception below names the view
        // that is missing; for example, a missing ivWatsApp reports its own resource name.
        int missingId = R.id.ivStatusPhoto;
        ImageView ivStatusPhoto = (ImageView) ViewFinder.findChildViewById(missingId, root);
        if (ivStatusPhoto != null) {
            missingId = R.id.ivStatusVideo;
            ImageView ivStatusVideo = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (ivStatusVideo != null) {
                missingId = R.id.ivWatsApp;
                ImageView ivWhatsApp = (ImageView) ViewFinder.findChildViewById(missingId, root);
                if (ivWhatsApp != null) {
                    missingId = R.id.ivWhatsAppRotate;
                    ImageView ivWhatsAppRotate = (ImageView) ViewFinder.findChildViewById(missingId, root);
                    if (ivWhatsAppRotate != null) {


                        // Reached only when all four lookups succeeded, so none of the views
                        // passed here is null.
                        this.binding = new TabLayoutFragmentBinding((ConstraintLayout) root, ivStatusPhoto, ivStatusVideo, ivWhatsApp, ivWhatsAppRotate, 0);


                        // The indexes follow the mapping in TabClickListener: 0 goes on this view,
                        // 1 on binding.ivStatusPhoto and 2 on binding.ivStatusVideo.
                        ivWhatsAppRotate.setOnClickListener(new TabClickListener(this, 0));


                        TabLayoutFragmentBinding binding = this.binding;
                        // binding was just assigned, so this check passes and the listener lands
                        // on the same view found above.
                        if (binding != null && (ivStatusPhoto = (ImageView) binding.ivStatusPhoto) != null) {
                            ivStatusPhoto.setOnClickListener(new TabClickListener(this, 1));

                        }


                        TabLayoutFragmentBinding videoBinding = this.binding;
                        // As above, this sets the listener on the video image found earlier.
                        if (videoBinding != null && (ivStatusVideo = (ImageView) videoBinding.ivStatusVideo) != null) {
                            ivStatusVideo.setOnClickListener(new TabClickListener(this, 2));
                        }

                        TabLayoutFragmentBinding binding3 = this.binding;
                        // Returns the inflated root for the fragment to show.
                        return binding3 != null ? binding3.root : null;
                    }
                }
            }
        }
        // missingId still holds the id of the first lookup that returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
