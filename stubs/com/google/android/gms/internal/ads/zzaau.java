// Stand-in for the ads SDK's internal zzaau (the video options parcel) that render's AdManagerProxy sends.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzaau implements Parcelable {
    public final boolean startMuted;

    public zzaau(boolean startMuted) {
        this.startMuted = startMuted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startMuted ? 1 : 0);
    }

    public static final Parcelable.Creator<zzaau> CREATOR = new Parcelable.Creator<zzaau>() {
        @Override
        public zzaau createFromParcel(Parcel in) {
            return new zzaau(in.readInt() != 0);
        }

        @Override
        public zzaau[] newArray(int size) {
            return new zzaau[size];
        }
    };
}
