package com.lorbedor.presentation.ui.other;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.other.adapter.ApiAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.workarounds.bundler.Bundler;

/** The API setting screen's address lists, changed from their rows. */
@RunWith(RobolectricTestRunner.class)
public class ApiSettingJobsTest {

    private static final String UPLOAD = "http://127.0.0.1:18080/mine/file/vendor/upload";

    /** An upload address the user added is deleted from its row's long-press sheet, and stays deleted. */
    @Test
    public void anAddedUploadAddressIsDeletedFromItsRow() throws Exception {
        SignedIn.asTestUser();
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                .put("private_upload_url_list", "[{\"url\":\"" + UPLOAD + "\"}]");
        ApiSettingActivity screen = Robolectric.buildActivity(ApiSettingActivity.class,
                Bundler.apiSettingActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        ApiAdapter adapter = (ApiAdapter) list.getAdapter();
        int row = position(adapter, UPLOAD);
        assertEquals(ApiAdapter.TYPE_UPLOAD, adapter.getItemViewType(row));
        list.scrollToPosition(row);
        settle(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof BottomSheet && ShadowDialog.getLatestDialog().isShowing());
        AbsListView sheet = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AbsListView.class);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (screen.getString(R.string.delete).equals(first(sheet.getChildAt(i), TextView.class).getText().toString())) {
                int position = sheet.getFirstVisiblePosition() + i;
                sheet.performItemClick(sheet.getChildAt(i), position, sheet.getAdapter().getItemId(position));
            }
        }
        settle();

        assertEquals(-1, position(adapter, UPLOAD));
        assertFalse(LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                .get("private_upload_url_list", "").contains(UPLOAD));
    }

    private static int position(ApiAdapter adapter, String url) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            APIEntity entity = adapter.getItem(i);
            if (entity != null && url.equals(entity.url)) return i;
        }
        return -1;
    }

    private static <T> T first(View view, Class<T> kind) {
        if (kind.isInstance(view)) return kind.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }
}
