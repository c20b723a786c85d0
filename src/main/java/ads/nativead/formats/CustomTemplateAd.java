/*
 * Deprecated contract for ads identified by a template id, with callbacks for load and click
 * events.
 */
package ads.nativead.formats;

@Deprecated
public interface CustomTemplateAd {

    public interface OnCustomTemplateAdLoaded {

        void onCustomTemplateAdLoaded(CustomTemplateAd ad, String templateId);
    }

    public interface OnCustomTemplateClickListener {
        void onCustomTemplateClick(CustomTemplateAd ad);
    }

    String getTemplateId();

}
