/*
 * Holds a lite protocol-buffer style message: its setters store a value and mark it as present in
 * bitField, and its Builder applies each change to a wrapped instance through the static
 * accessors. Every Builder mutator first checks isBuilt and calls copyOnWrite, then clears the
 * flag. dynamicMethod is the single entry point the LiteMessage runtime uses to get new instances,
 * builders, the message info, the default instance and a parser that is created lazily. The static
 * block registers defaultInstance once the class loads, after the field initializer has already
 * created it.
 */
package app.ads.render;

import com.google.android.gms.internal.ads.zzug$zza;
import com.google.android.gms.internal.ads.zzug$zzb;
import com.google.android.gms.internal.ads.zzug$zzh;
import com.google.android.gms.internal.ads.zzug$zzm;
import com.google.android.gms.internal.ads.zzug$zzo;
import com.google.android.gms.internal.ads.zzuq;

/**
 * Lite protocol message with its builder.
 */
public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigMessage.Builder> implements LiteMessageOrBuilder {
    
    // Singleton default instance
    private static final ConfigMessage defaultInstance = new ConfigMessage();
    
    // Lazily created parser
    private static volatile MessageParser<ConfigMessage> parser;
    
    // ========================= Instance fields =========================
    
    private int bitField;
    /**
     * Stays empty until setLabel stores a value and sets bit 2.
     */
    private String label = "";
    /**
     * Starts as the shared list from LiteMessage.emptyLongList(); addAllIds replaces it with a
     * modifiable copy before adding.
     */
    private MutableLongList ids = LiteMessage.emptyLongList();
    private zzug$zza app;
    private AdRequestConfig adRequest;
    private zzug$zzh device;
    /**
     * Starts at 1000 rather than the int default of 0.
     */
    private int timeoutMillis = 1000;
    private zzug$zzb ad;
    private PreferencesConfig preferences;
    private zzug$zzm content;
    private zzug$zzo network;
    private TimingsConfig timings;
    private int typeId;
    private int limit;
    
    // ========================= Setters =========================
    
    public final void setApp(zzug$zza value) {
        // Calling getClass() on null throws NullPointerException, so a null value is rejected
        // before the field or bitField changes.
        value.getClass();
        this.app = value;
        // Bit 0x100 marks app as set; the other setters use 2, 0x20, 0x200, 0x400 and 0x800, one
        // bit each.
        this.bitField |= 0x100;
    }
    
    public final void setLabel(String value) {
        // Rejects null before bit 2 is set, so a failed call leaves bitField unchanged.
        value.getClass();
        this.bitField |= 2;
        this.label = value;
    }
    
    public final void addAllIds(Iterable<? extends Long> value) {
        MutableLongList list = this.ids;
        // A list that is not modifiable, such as the shared empty one, is first copied into a new
        // list, and the additions go into that copy.
        if (!list.isModifiable()) {
            int size = list.size();
            // The capacity is 10 for an empty list and otherwise double the size: a list holding 4
            // ids is copied with room for 8.
            this.ids = list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
        }
        // Appends every element of value to the now modifiable list.
        LiteMessageBase.addAll(value, this.ids);
    }
    
    public final void setAdRequest(AdRequestConfig value) {
        value.getClass();
        this.adRequest = value;
        this.bitField |= 0x20;
    }
    
    public final void setPreferences(PreferencesConfig value) {
        value.getClass();
        this.preferences = value;
        this.bitField |= 0x400;
    }
    
    public final void setAd(zzug$zzb value) {
        value.getClass();
        this.ad = value;
        this.bitField |= 0x800;
    }
    
    public final void setNetwork(zzug$zzo value) {
        value.getClass();
        this.network = value;
        this.bitField |= 0x200;
    }
    
    // ========================= Getters =========================
    
    public final zzug$zza getApp() {
        zzug$zza app = this.app;
        // When app has never been set, returns zzug$zza.OooOo0O() instead of null.
        return app == null ? zzug$zza.OooOo0O() : app;
    }
    
    public final String getLabel() {
        return label;
    }
    
    public final void clearIds() {
        // Swaps in the shared empty list rather than clearing in place, so the next addAllIds
        // makes a fresh copy with capacity 10.
        ids = LiteMessage.emptyLongList();
    }
    
    public final AdRequestConfig getAdRequest() {
        AdRequestConfig request = this.adRequest;
        // Returns the AdRequestConfig default instance instead of null when no request has been
        // set.
        return request == null ? AdRequestConfig.getDefaultInstance() : request;
    }
    
    // ========================= Static accessors =========================
    
    public static void setApp(ConfigMessage message, zzug$zza value) {
        // Builder reaches its wrapped instance through these static forms, which only forward to
        // the instance setters.
        message.setApp(value);
    }
    
    public static void setAd(ConfigMessage message, zzug$zzb value) {
        message.setAd(value);
    }
    
    public static void setLabel(ConfigMessage message, String value) {
        message.setLabel(value);
    }
    
    public static void clearIds(ConfigMessage message) {
        message.clearIds();
    }
    
    public static void setAdRequest(ConfigMessage message, AdRequestConfig value) {
        message.setAdRequest(value);
    }
    
    public static void setPreferences(ConfigMessage message, PreferencesConfig value) {
        message.setPreferences(value);
    }
    
    public static void addAllIds(ConfigMessage message, Iterable<? extends Long> value) {
        message.addAllIds(value);
    }
    
    public static void setNetwork(ConfigMessage message, zzug$zzo value) {
        message.setNetwork(value);
    }
    
    // ========================= Builder implementation =========================
    
    public static final class Builder extends LiteMessage.LiteBuilder<ConfigMessage, Builder> implements LiteMessageOrBuilder {
        
        public Builder() {
            super(ConfigMessage.getDefaultInstance());
        }
        
        public final Builder setApp(zzug$zza.OOOO00 builderForValue) {
            // If the current instance has already been built, copyOnWrite runs first; clearing
            // isBuilt means later calls skip the copy until the next build.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            // Builds builderForValue and stores the resulting message as app.
            ConfigMessage.setApp((ConfigMessage) this.instance, (zzug$zza) ((LiteMessage) builderForValue.build()));
            return this;
        }
        
        public final Builder setAdRequest(AdRequestConfig.Builder builderForValue) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            // Same pattern as setApp: the nested builder is built and its message is stored.
            ConfigMessage.setAdRequest((ConfigMessage) this.instance, (AdRequestConfig) ((LiteMessage) builderForValue.build()));
            return this;
        }
        
        public final Builder setAd(zzug$zzb value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConfigMessage.setAd((ConfigMessage) this.instance, value);
            return this;
        }
        
        public final Builder setNetwork(zzug$zzo value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConfigMessage.setNetwork((ConfigMessage) this.instance, value);
            return this;
        }
        
        public final Builder setLabel(String value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            // A null label still fails here, inside ConfigMessage.setLabel.
            ConfigMessage.setLabel((ConfigMessage) this.instance, value);
            return this;
        }
        
        public final Builder addAllIds(Iterable<? extends Long> value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            // New ids are appended after any ids already present; nothing is replaced.
            ConfigMessage.addAllIds((ConfigMessage) this.instance, value);
            return this;
        }
        
        public final String getLabel() {
            // Reads go straight to the wrapped instance and do not trigger copyOnWrite.
            return ((ConfigMessage) this.instance).getLabel();
        }
        
        public final AdRequestConfig getAdRequest() {
            return ((ConfigMessage) this.instance).getAdRequest();
        }
        
        public final zzug$zza getApp() {
            return ((ConfigMessage) this.instance).getApp();
        }
        
        public final Builder clearIds() {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            // Any earlier ids are dropped, and bitField is not touched.
            ConfigMessage.clearIds((ConfigMessage) this.instance);
            return this;
        }
        
        public final Builder setPreferences(PreferencesConfig value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConfigMessage.setPreferences((ConfigMessage) this.instance, value);
            return this;
        }
        
        public Builder(MethodSwitchMap switchMap) {
            // switchMap is ignored; dynamicMethod passes null here for NEW_BUILDER.
            this();
        }
    }
    
    // ========================= Public API methods =========================
    
    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
    
    public static Builder newBuilder() {
        // The builder comes from the default instance, so it starts with every field at its
        // initial value.
        return (Builder) defaultInstance.createBuilder();
    }
    
    /** Dynamic method implementation for protocol buffers */
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // methodToInvoke is one-based: it is reduced by 1 to index METHOD_CASES, and the entry
        // found there picks a case below. Any entry other than 1 to 7 throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.METHOD_CASES[methodToInvoke - 1]) {
            case 1: // NEW_MUTABLE_INSTANCE
                return new ConfigMessage();
            case 2: // NEW_BUILDER
                return new Builder(null);
            case 3: // BUILD_MESSAGE_INFO
                // A new array is built on every BUILD_MESSAGE_INFO call.
                Object[] objects = new Object[]{
                    "", "", "", "", "", zzuq.zzw(), "", "", "",
                    "", "", "", "", "", ""
                };
                return LiteMessage.newMessageInfo(defaultInstance, "", objects);
            case 4: // GET_DEFAULT_INSTANCE
                return defaultInstance;
            case 5: // GET_PARSER
                // Double-checked locking: the volatile read skips the lock once parser exists, and
                // the second read inside the lock stops two threads from both creating one.
                MessageParser<ConfigMessage> tempParser = parser;
                if (tempParser == null) {
                    synchronized (ConfigMessage.class) {
                        tempParser = parser;
                        if (tempParser == null) {
                            // Only the first thread to find parser still null under the lock
                            // creates it; volatile makes the stored parser visible to threads that
                            // read it outside the lock.
                            tempParser = new LiteMessage.DefaultParser<>(defaultInstance);
                            parser = tempParser;
                        }
                    }
                }
                return tempParser;
            case 6: // GET_MEMOIZED_IS_INITIALIZED
                // Always reports the message as initialized (1), and the matching SET case stores
                // nothing.
                return (byte) 1;
            case 7: // SET_MEMOIZED_IS_INITIALIZED
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    static { LiteMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance); }
}
