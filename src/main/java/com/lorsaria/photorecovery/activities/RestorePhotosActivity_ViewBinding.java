/*
 * Connects RestorePhotosActivity to its layout. The constructor looks up each required view in
 * source by id, casts it to the field's type and stores it in the activity. For four views (back,
 * restore, selection, delete) it also installs a debounced click listener that forwards to
 * onViewClicked. Those four views are kept in this object as well, so unbind can still detach
 * their listeners after the activity's fields are nulled. The activity's view fields are usable
 * only between construction and unbind, and unbind may run only once.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.utils.view.CustomRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the bound activity until unbind. A null target marks the binding as already cleared.
 */
public class RestorePhotosActivity_ViewBinding implements Unbinder {
  private RestorePhotosActivity target;

  /**
   * Kept apart from target.ivBack because unbind nulls the activity's fields first and still needs
   * this view to remove its listener.
   */
  private View ivBackView;

  private View llRestoreImagesView;

  private View ivSelectionView;

  private View ivDeleteView;

  public RestorePhotosActivity_ViewBinding(final RestorePhotosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source. The description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls onViewClicked once. All four listeners pass
    // the tapped view, and onViewClicked must tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call. A view whose class does not
    // match the given type makes the cast fail with an error naming the field.
    target.aviLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.aviLoadingIndicatorView, "field 'aviLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.llMoreOptions = Utils.findRequiredViewAsType(source, R.id.llMoreOptions, "field 'llMoreOptions'", LinearLayout.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.tvRestorePhotosCount = Utils.findRequiredViewAsType(source, R.id.tvRestorePhotosCount, "field 'tvRestorePhotosCount'", AppCompatTextView.class);
    target.llPhotosCount = Utils.findRequiredViewAsType(source, R.id.llPhotosCount, "field 'llPhotosCount'", LinearLayout.class);
    target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rlTopBg, "field 'rlTopBg'", RelativeLayout.class);
    target.rvScannedImages = Utils.findRequiredViewAsType(source, R.id.rvScannedImages, "field 'rvScannedImages'", CustomRecyclerView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
    target.pbLoader = Utils.findRequiredViewAsType(source, R.id.pbLoader, "field 'pbLoader'", ProgressBar.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", AppCompatTextView.class);
    target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", AppCompatTextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btnEmpty, "field 'btnEmpty'", AppCompatButton.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
    // Same pattern as ivBack: the restore, selection and delete views all route to the single
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.llRestoreImages, "field 'llRestoreImages' and method 'onViewClicked'");
    target.llRestoreImages = Utils.castView(view, R.id.llRestoreImages, "field 'llRestoreImages'", LinearLayout.class);
    llRestoreImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelection, "field 'ivSelection' and method 'onViewClicked'");
    target.ivSelection = Utils.castView(view, R.id.ivSelection, "field 'ivSelection'", AppCompatImageView.class);
    ivSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a second unbind
    // call throw instead of running twice.
    RestorePhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these activity fields sees null, so code that runs after unbind
    // must not touch them.
    target.ivBack = null;
    target.aviLoadingIndicatorView = null;
    target.tvToolbarTitle = null;
    target.llMoreOptions = null;
    target.rlToolBar = null;
    target.tvRestorePhotosCount = null;
    target.llPhotosCount = null;
    target.rlTopBg = null;
    target.rvScannedImages = null;
    target.ivEmptyImage = null;
    target.pbLoader = null;
    target.tvEmptyTitle = null;
    target.tvEmptyDescription = null;
    target.btnEmpty = null;
    target.llEmptyViewMain = null;
    target.llRestoreImages = null;
    target.ivSelection = null;
    target.ivDelete = null;

    // The listeners are removed through the saved views because the activity's fields are already
    // null here. Left attached, the anonymous listeners would keep a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llRestoreImagesView.setOnClickListener(null);
    llRestoreImagesView = null;
    ivSelectionView.setOnClickListener(null);
    ivSelectionView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
