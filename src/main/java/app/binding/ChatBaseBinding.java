/*
 * Holds final references to the chat screen's views: the back, history and send buttons, a
 * progress bar, the text input, two frame layouts, a linear layout and the message list. A
 * subclass locates these views in the inflated hierarchy and passes them up in the constructor's
 * parameter order. This type has no inflate helper of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnHistory;
    @NonNull
    public final ProgressBar btnProgress;
    @NonNull
    public final ImageView btnSend;
    @NonNull
    public final com.rengwuxian.materialedittext.MaterialEditText edtType;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout layBtnSend;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;
    @NonNull
    public final RecyclerView rvChat;

    /**
     * Each argument is stored as given, so the caller decides which view lands in which field.
     * Swapping two arguments of the same type, such as btnBack and btnHistory, compiles but binds
     * the wrong view.
     */
    protected ChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView btnBack,
                                  ImageView btnHistory,
                                  ProgressBar btnProgress,
                                  ImageView btnSend,
                                  com.rengwuxian.materialedittext.MaterialEditText edtType,
                                  FrameLayout frameLayout,
                                  FrameLayout layBtnSend,
                                  LinearLayoutCompat linearLayoutCompat,
                                  RecyclerView rvChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnHistory = btnHistory;
        this.btnProgress = btnProgress;
        this.btnSend = btnSend;
        this.edtType = edtType;
        this.frameLayout = frameLayout;
        this.layBtnSend = layBtnSend;
        this.linearLayoutCompat = linearLayoutCompat;
        this.rvChat = rvChat;
    }
}
