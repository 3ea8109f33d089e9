/*
 * Binds GenericAdapter.FooterViewHolder's loading view by looking up readMoreLoading as a required
 * view, and unbind clears it again, throwing if it is called a second time.
 */
package jp.co.valvilio.travel.andro.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.valvilio.travel.andro.R;

public class GenericAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private GenericAdapter.FooterViewHolder target;

    public GenericAdapter$FooterViewHolder_ViewBinding(GenericAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.readMoreLoading = Utils.findRequiredView(source, R.id.readMoreLoading, "field 'readMoreLoading'");
    }

    @Override
    public void unbind() {
        GenericAdapter.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.readMoreLoading = null;
    }
}
