/*
 * Abstract data-binding class for the activity_document_schedule_visit layout. It gives typed
 * access to the seventeen views that carry ids in that layout as public final fields, which a
 * subclass fills once through the protected constructor. The static inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The class declares no binding
 * variables, so the fields serve only for direct view access.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;

public abstract class ActivityDocumentScheduleVisitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeDateImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout editDateLayout;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView noSlotsAvailable;

  @NonNull
  public final TableRow offerDistanceLayout;

  @NonNull
  public final ImageView selectDateImage;

  @NonNull
  public final TableLayout selectDateLayout;

  /**
   * Held as a plain View, so only View methods are reachable without a further cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final TextView slotAvailMsgText;

  /**
   * Typed as GaldeDexActionButton, so the view with id submit_request must be that class (or a
   * subclass) for the cast made when the binding is built.
   */
  @NonNull
  public final GaldeDexActionButton submitRequest;

  @NonNull
  public final TextView timeSlotInstructions;

  /**
   * The binding only exposes the RecyclerView; any adapter or layout manager has to be attached by
   * the code that uses this binding.
   */
  @NonNull
  public final RecyclerView timeSlotRecyclerView;

  @NonNull
  public final TextView todayDateView;

  @NonNull
  public final TextView tomorrowDateView;

  @NonNull
  public final LinearLayout transparentLayout;

  @NonNull
  public final TextView txvErrorMsg;

  /**
   * Parameters follow the fields in alphabetical order, and a subclass must pass the views in
   * exactly this order because each argument is assigned to the field of the same name.
   */
  protected ActivityDocumentScheduleVisitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView changeDateImage, TextView dateText,
      LinearLayout editDateLayout, TextView instructions, TextView noSlotsAvailable,
      TableRow offerDistanceLayout, ImageView selectDateImage, TableLayout selectDateLayout,
      View separator1, TextView slotAvailMsgText, GaldeDexActionButton submitRequest,
      TextView timeSlotInstructions, RecyclerView timeSlotRecyclerView, TextView todayDateView,
      TextView tomorrowDateView, LinearLayout transparentLayout, TextView txvErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeDateImage = changeDateImage;
    this.dateText = dateText;
    this.editDateLayout = editDateLayout;
    this.instructions = instructions;
    this.noSlotsAvailable = noSlotsAvailable;
    this.offerDistanceLayout = offerDistanceLayout;
    this.selectDateImage = selectDateImage;
    this.selectDateLayout = selectDateLayout;
    this.separator1 = separator1;
    this.slotAvailMsgText = slotAvailMsgText;
    this.submitRequest = submitRequest;
    this.timeSlotInstructions = timeSlotInstructions;
    this.timeSlotRecyclerView = timeSlotRecyclerView;
    this.todayDateView = todayDateView;
    this.tomorrowDateView = tomorrowDateView;
    this.transparentLayout = transparentLayout;
    this.txvErrorMsg = txvErrorMsg;
  }

  @NonNull
  public static ActivityDocumentScheduleVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocumentScheduleVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentScheduleVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_document_schedule_visit and returns the binding
    // created for that layout, with component passed through.
    return ViewDataBinding.<ActivityDocumentScheduleVisitBinding>inflateInternal(inflater, R.layout.activity_document_schedule_visit, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated activity_document_schedule_visit layout, since bind
   * looks the binding up by that layout id.
   */
  public static ActivityDocumentScheduleVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentScheduleVisitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDocumentScheduleVisitBinding)bind(component, view, R.layout.activity_document_schedule_visit);
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentScheduleVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null parent and attachToParent false.
    return ViewDataBinding.<ActivityDocumentScheduleVisitBinding>inflateInternal(inflater, R.layout.activity_document_schedule_visit, null, false, component);
  }
}
