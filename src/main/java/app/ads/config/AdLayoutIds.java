/*
 * Supplies an AdBinder with fixed view IDs from IdResources, the native ad layout from
 * LayoutResources, and a height chosen by the caller at construction. Every getter returns a
 * constant except getHeight, which returns the stored height, and comparison is left to the
 * interface's shared default.
 */
package app.ads.config;

import ads.api.AdBinder;

import app.ads.IdResources;
import app.ads.LayoutResources;

/**
 * Implementación de AdBinder que aporta los IDs del layout nativo
 * layout_native_ad_custom_large y la altura indicada.
 */
public final class AdLayoutIds implements AdBinder {

    public final int height;

    public AdLayoutIds(int height) {
        this.height = height;
    }

    @Override
    public int compareTo(AdBinder o) {
        // Ordering is whatever AdBinder's default implementation defines; this class adds no
        // comparison rules of its own.
        return AdBinder.DefaultImpls.compareTo(this, o);
    }

    @Override
    public int getDownloadButtonId() {
        return IdResources.btn_download;
    }

    @Override
    public Integer getExitTopIconId() {
        // The boxed Integer return types on exit icon, ad options, media container and description
        // allow null at the type level, but this class always returns a value.
        return IdResources.img_exit_top;
    }

    @Override
    public Integer getAdOptionsId() {
        return IdResources.ad_options;
    }

    @Override
    public Integer getMediaContainerId() {
        return IdResources.media_container;
    }

    @Override
    public int getAdContainerId() {
        return IdResources.ad_container;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getAdImageId() {
        return IdResources.ad_img;
    }

    @Override
    public int getAdTitleId() {
        return IdResources.ad_txt_title;
    }

    @Override
    public Integer getAdDescriptionId() {
        return IdResources.ad_txt_desc;
    }

    @Override
    public int getNativeAdLayoutId() {
        return LayoutResources.layout_native_ad_custom_large;
    }
}
