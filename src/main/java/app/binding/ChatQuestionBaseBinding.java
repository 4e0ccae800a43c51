/*
 * Exposes the question and answer cards and their texts for the chat question item, and inflates
 * the item_chat_question layout with the data binding library. The three-argument inflate supplies
 * the default binding component and defers to the four-argument form, which inflates the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class ChatQuestionBaseBinding extends ViewDataBinding{
    // views
    @NonNull
    public final CardView cardAnswer;
    @NonNull
    public final CardView cardQuestion;
    @NonNull
    public final TextView txtAnswer;
    @NonNull
    public final TextView txtQuestion;

    /**
     * Each card and text is stored by argument position. The subclass must therefore pass the
     * answer card first and the question text last.
     */
    protected ChatQuestionBaseBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, CardView cardAnswer,
                               CardView cardQuestion, TextView txtAnswer, TextView txtQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAnswer = cardAnswer;
        this.cardQuestion = cardQuestion;
        this.txtAnswer = txtAnswer;
        this.txtQuestion = txtQuestion;
    }

    @NonNull
    public static ChatQuestionBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatQuestionBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        // With attachToRoot true, the hierarchy is added to root. With false, root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_question, root, attachToRoot, component);
    }
}
