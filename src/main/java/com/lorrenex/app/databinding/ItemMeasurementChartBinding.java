/*
 * Binds the item_measurement_chart layout, a CardView holding an MPAndroidChart BarChart, an arrow
 * icon, a chart-type icon and a chart-type label, to typed fields. inflate builds the layout and
 * passes it to bind. bind looks up the chart first, reuses the root as chartCard, then looks up
 * the two icons and the label, and throws on the first missing id.
 */
package com.lorrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrenex.app.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ItemMeasurementChartBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A BarChart from MPAndroidChart, found as a child; an element of another type under id chart
   * makes bind throw a ClassCastException.
   */
  @NonNull
  public final BarChart chart;

  /**
   * This is the same object as rootView, so styling chartCard also styles the whole item.
   */
  @NonNull
  public final CardView chartCard;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView iconChartType;

  @NonNull
  public final TextView textChartType;

  private ItemMeasurementChartBinding(@NonNull CardView rootView, @NonNull BarChart chart,
      @NonNull CardView chartCard, @NonNull ImageView icArrow, @NonNull ImageView iconChartType,
      @NonNull TextView textChartType) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartCard = chartCard;
    this.icArrow = icArrow;
    this.iconChartType = iconChartType;
    this.textChartType = textChartType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasurementChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurementChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true, it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_measurement_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasurementChartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The root is reused here because findChildViewById searches only below the root; this step
      // cannot fail, so id still holds R.id.chart until icArrow is checked.
      CardView chartCard = (CardView) rootView;

      id = R.id.icArrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.iconChartType;
      ImageView iconChartType = ViewBindings.findChildViewById(rootView, id);
      if (iconChartType == null) {
        break missingId;
      }

      id = R.id.textChartType;
      TextView textChartType = ViewBindings.findChildViewById(rootView, id);
      if (textChartType == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as chartCard, and every other argument passed a
      // null check above.
      return new ItemMeasurementChartBinding((CardView) rootView, chart, chartCard, icArrow,
          iconChartType, textChartType);
    }
    // For example, if only the label is missing, id is R.id.textChartType here and the message
    // ends in id/textChartType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
