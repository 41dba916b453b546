package k4

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.g_2
import com.bumptech.glide.h_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.rocketapp.supertool.R
import app.ads.di.px
import org.json.JSONObject
import s4.BaseActivity
import t3.x_2
import y4.AnalyticsTracker
import y4.EventLogger
import y4.visible

class NativeAdBinder(
    val controller: NativeAdHelper,
    val context: BaseActivity,
) : u4.AdCallback {

    override fun onAdLoaded(baseAdBean: r4.AdResult) {
        controller.adManager.notifyChanged()
        // The old ad is reachable only here, before adData is overwritten.
        val oldItem = controller.adData
        if (oldItem != null && oldItem is l7.a_2) {
            oldItem.a()
        }
        controller.adData = baseAdBean.adData
        if (controller.adData == null) {
            // A missing or unparsable config counts as off. Only statue == 1 turns the promotion
            // on.
            val isOpenExtrAd = runCatching {
                JSONObject(j4.AnalyticsHolder.promotionConfig)
                    .optInt("statue") == 1
            }.getOrDefault(false)
            if (isOpenExtrAd) {
                // No ad was loaded: fill the ad views with the configured promotion instead
                runCatching {
                    // Missing keys give empty strings from optString. Any exception in this block
                    // is swallowed by runCatching, so the views may be only partly filled.
                    val jsonObject =
                        JSONObject(j4.AnalyticsHolder.promotionConfig)
                    val title = jsonObject.optString("title")
                    val description = jsonObject.optString("description")
                    val url = jsonObject.optString("image_url")
                    val actionUrl = jsonObject.optString("download_url")
                    context.findViewById<AppCompatTextView>(R.id.ad_title_view).setText(title)
                    context.findViewById<AppCompatTextView>(R.id.ad_desc_view).setText(description)
                    val requestManager: h_2 = com.bumptech.glide.b_2.b(context).w.c(context)
                    val requestBuilder =
                        g_2<Drawable>(requestManager.r, requestManager, Drawable::class.java, requestManager.s)
                    requestBuilder.W = url
                    requestBuilder.Y = true
                    requestBuilder.m(
                        j3.d_2(
                            t3.h_2(), x_2(
                                (14f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                            )
                        ), true
                    )
                        .s(context.findViewById<ImageView>(R.id.ad_imagview))
                    context.findViewById<AppCompatTextView>(R.id.ad_action_view)
                        .setOnClickListener(
                            ActionClickListener(
                                context, actionUrl
                            )
                        )
                    EventLogger.trackEvent("prom_show", Bundle())
                    context.findViewById<ImageView>(R.id.ad_seat).visible(true)
                    context.findViewById<LinearLayout>(R.id.native_ad_root_layout).visible(true)
                    // ad_seat ends hidden once the promotion layout is visible.
                    context.findViewById<ImageView>(R.id.ad_seat).visible(false)
                    AnalyticsTracker.onAdShown(adType = controller.adType, false)
                }
            }
            // With no ad, stop here whether or not the promotion was shown.
            return
        }

        val nativeAd = controller.adData
        // Only l7.a_2 ads are bound to the views. Any other value stays in adData but is never
        // displayed.
        if (nativeAd !is l7.a_2) return
        context.findViewById<ImageView>(R.id.ad_seat).visible(true)
        val adRoot = context.findViewById<NativeAdView>(R.id.ad_content_root)
        // Media content is set only when both the view and the ad's media are non-null.
        adRoot.mediaView = (context.findViewById(R.id.ad_media_view))
        val mediaView = adRoot.mediaView
        if (mediaView != null && nativeAd.f() != null) {
            mediaView.setMediaContent(nativeAd.f())
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        adRoot.headlineView = (context.findViewById(R.id.ad_title_view))
        (adRoot.headlineView as AppCompatTextView).text = nativeAd.d()
        adRoot.bodyView = context.findViewById(R.id.ad_desc_view)
        (adRoot.bodyView as AppCompatTextView).text = nativeAd.b()
        adRoot.callToActionView = context.findViewById(R.id.ad_action_view)
        (adRoot.callToActionView as AppCompatTextView).text = nativeAd.c()
        adRoot.iconView = context.findViewById(R.id.ad_icon_view)
        (adRoot.iconView as ImageFilterView).setImageDrawable((nativeAd.e() as px?)?.b)
        // setNativeAd comes after every asset view is assigned, so the view sees all of them.
        adRoot.setNativeAd(nativeAd)
        context.findViewById<LinearLayout>(R.id.native_ad_root_layout).visible(true)
        context.findViewById<ImageView>(R.id.ad_seat).visible(false)
        // After a native ad is shown, prepare and load the next one with no callback.
        controller.adManager.prepare()
        controller.adManager.loadAd(controller.adType,null)
        AnalyticsTracker.onAdShown(adType = controller.adType, false)
    }
}
