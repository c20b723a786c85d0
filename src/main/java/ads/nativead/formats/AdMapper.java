package ads.nativead.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

@Deprecated
public abstract class AdMapper {

    /**
     * Represents an image contained in an ad.
     */
    @Deprecated
    public static abstract class AdImage {

        public abstract Drawable getImage();

        /** Returns the scale factor associated with the Drawable returned by {@link #getImage()}. */
        public abstract double getScale();

        public abstract Uri getUri();

        /** Defaults to -1. */
        public int getRotation() {
            // Subclasses override this to report a real rotation.
            return -1;
        }

        /** Defaults to -1. */
        public int getSampleSize() {
            return -1;
        }
    }

    @Deprecated
    public static abstract class AdMapperOptions {
    }

    /**
     * NativeAdViewHolder.setNativeAd casts this result to AdClickHandler, so mappers passed there
     * must return one or the cast throws.
     */
    public abstract Object getMediaContent();
}
