/*
 * Receives native ad load results and puts them into the activity's ad layout, with controller
 * holding the current ad. Each result first notifies the manager, destroys any previous NativeAd
 * and stores the new value. When no ad came back and the promotion config's "statue" field is 1,
 * the title, description, image and action views are filled from that JSON instead. Otherwise a
 * NativeAd is bound to the NativeAdView, shown, and another ad of the same type is requested.
 * Views are looked up by id on each call, so the activity's layout must contain all of them.
 */
package k4

import adcallback.AdCallback
import admodel.AdResult
import analytics.AnalyticsClient
import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.rocketapp.supertool.R
import org.json.JSONObject
import util.AnalyticsTracker
import util.visible

class NativeAdBinder(
    val controller: NativeAdHelper,
    val context: BaseActivity,
) : AdCallback {

    override fun onResult(baseAdBean: AdResult) {
        controller.adManager.notifyChanged()
        val oldItem = controller.adData
        if (oldItem != null && oldItem is NativeAd) {
            oldItem.destroy()
        }
        controller.adData = baseAdBean.ad
        if (controller.adData == null) {
            // A config that fails to parse counts as off, so a missing or malformed config shows
            // nothing for a null ad.
            val isOpenExtrAd = runCatching {
                JSONObject(analytics.AnalyticsHolder.promotionConfig)
                    .optInt("statue") == 1
            }.getOrDefault(false)
            if (isOpenExtrAd) {
                // No ad was loaded: fill the ad views with the configured promotion instead
                runCatching {
                    // Any exception while reading the config or finding the views ends this block
                    // silently; views already filled before the failure keep their new content.
                    val jsonObject =
                        JSONObject(analytics.AnalyticsHolder.promotionConfig)
                    val title = jsonObject.optString("title")
                    val description = jsonObject.optString("description")
                    val url = jsonObject.optString("image_url")
                    val actionUrl = jsonObject.optString("download_url")
                    context.findViewById<AppCompatTextView>(R.id.ad_title_view).setText(title)
                    context.findViewById<AppCompatTextView>(R.id.ad_desc_view).setText(description)
                    // The corner radius turns 14dp into pixels with rounding: at density 3, 14 * 3
                    // + 0.5 = 42.5, which toInt makes 42.
                    Glide.with(context).load(url).transform(
                        CenterCrop(), RoundedCorners(
                            (14f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        )
                    )
                        .into(context.findViewById<ImageView>(R.id.ad_imagview))
                    context.findViewById<AppCompatTextView>(R.id.ad_action_view)
                        .setOnClickListener(
                            ActionClickListener(
                                context, actionUrl
                            )
                        )
                    AnalyticsClient.logEvent("prom_show", Bundle())
                    context.findViewById<ImageView>(R.id.ad_seat).visible(true)
                    context.findViewById<LinearLayout>(R.id.native_ad_root_layout).visible(true)
                    context.findViewById<ImageView>(R.id.ad_seat).visible(false)
                    AnalyticsTracker.trackEvent(adType = controller.adType, false)
                }
            }
            // This return keeps the binding code below from running for a null ad, whether or not
            // the promotion was shown.
            return
        }

        val nativeAd = controller.adData
        // Only NativeAd ads are bound to the views. Any other value stays in adData but is never
        // displayed.
        if (nativeAd !is NativeAd) return
        context.findViewById<ImageView>(R.id.ad_seat).visible(true)
        val adRoot = context.findViewById<NativeAdView>(R.id.ad_content_root)
        // The media view is registered on the NativeAdView before it is read back, so mediaView is
        // non-null whenever the layout has ad_media_view.
        adRoot.mediaView = (context.findViewById(R.id.ad_media_view))
        val mediaView = adRoot.mediaView
        if (mediaView != null && nativeAd.mediaContent != null) {
            mediaView.setMediaContent(nativeAd.mediaContent)
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        adRoot.headlineView = (context.findViewById(R.id.ad_title_view))
        (adRoot.headlineView as AppCompatTextView).text = nativeAd.headline
        adRoot.bodyView = context.findViewById(R.id.ad_desc_view)
        (adRoot.bodyView as AppCompatTextView).text = nativeAd.body
        adRoot.callToActionView = context.findViewById(R.id.ad_action_view)
        (adRoot.callToActionView as AppCompatTextView).text = nativeAd.callToAction
        adRoot.iconView = context.findViewById(R.id.ad_icon_view)
        (adRoot.iconView as ImageFilterView).setImageDrawable(nativeAd.icon?.drawable)
        // setNativeAd comes after every asset view is registered, so the ad is attached to the
        // view with its full set of asset views.
        adRoot.setNativeAd(nativeAd)
        context.findViewById<LinearLayout>(R.id.native_ad_root_layout).visible(true)
        context.findViewById<ImageView>(R.id.ad_seat).visible(false)
        // After a successful bind the manager is prepared and another ad of this type is
        // requested, this time with no callback passed.
        controller.adManager.prepare()
        controller.adManager.loadAd(controller.adType,null)
        AnalyticsTracker.trackEvent(adType = controller.adType, false)
    }
}
