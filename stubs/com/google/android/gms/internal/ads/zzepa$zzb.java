// Stand-in for the ads SDK's internal proto zzepa$zzb (a SafeBrowsing report: type, URLs, request and client
// info, screenshot files, resources with their threats), with the members SafeBrowsingReporter calls. Messages
// keep numbered fields and write the protocol-buffer wire format (field numbers of this stand-in).
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class zzepa$zzb {
    private final Message message;

    private zzepa$zzb(Message message) {
        this.message = message;
    }

    /** The report in the wire format. */
    public byte[] oOOO000O() {
        return message.oOOO000O();
    }

    /** An enum value written as its number. */
    public interface Code {
        int number();
    }

    /** Numbered fields, each a list of values: String, zzejr, Long, Integer, Code or Message. */
    public static class Message {
        final TreeMap<Integer, List<Object>> fields = new TreeMap<>();

        /**
         * Generated protobuf-lite builders throw NullPointerException when a setter gets null;
         * here set and add store the null, and oOOO000O fails on it only when the report is
         * written.
         */
        final void set(int number, Object value) {
            List<Object> values = new ArrayList<>();
            values.add(value);
            fields.put(number, values);
        }

        final void add(int number, Object value) {
            List<Object> values = fields.get(number);
            if (values == null) {
                values = new ArrayList<>();
                fields.put(number, values);
            }
            values.add(value);
        }

        final Object get(int number) {
            List<Object> values = fields.get(number);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        @SuppressWarnings("unchecked")
        final <T> List<T> list(int number) {
            List<Object> values = fields.get(number);
            return values == null ? Collections.<T>emptyList() : (List<T>) Collections.unmodifiableList(new ArrayList<>(values));
        }

        final <M extends Message> M copyInto(M message) {
            for (Map.Entry<Integer, List<Object>> entry : fields.entrySet()) {
                message.fields.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            return message;
        }

        /** The message in the wire format. */
        public byte[] oOOO000O() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<Integer, List<Object>> entry : fields.entrySet()) {
                for (Object value : entry.getValue()) {
                    int number = entry.getKey();
                    if (value instanceof Long || value instanceof Integer || value instanceof Code) {
                        writeVarint(out, number << 3);
                        writeVarint(out, value instanceof Code ? ((Code) value).number() : ((Number) value).longValue());
                    } else {
                        byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8)
                                : value instanceof zzejr ? ((zzejr) value).toByteArray() : ((Message) value).oOOO000O();
                        writeVarint(out, number << 3 | 2);
                        writeVarint(out, bytes.length);
                        out.write(bytes, 0, bytes.length);
                    }
                }
            }
            return out.toByteArray();
        }

        private static void writeVarint(ByteArrayOutputStream out, long value) {
            while ((value & ~0x7FL) != 0) {
                out.write((int) (value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.write((int) value);
        }
    }

    /** The report's type. */
    public enum zzg implements Code {
        OCTAGON_AD(1), OCTAGON_AD_SB_MATCH(2);

        private final int number;

        zzg(int number) {
            this.number = number;
        }

        @Override
        public int number() {
            return number;
        }
    }

    public static OOOO000 Oooo0OO() {
        return new OOOO000();
    }

    /** The report's builder. */
    public static final class OOOO000 {
        private final Message report = new Message();

        public void OooO00o(zzg type) { report.set(1, type); }
        public void OooOO0(String url) { report.set(2, url); }
        public void OooOO0O(String reportingUrl) { report.set(3, reportingUrl); }
        public void OoOOO00(OOOO00 request) { report.set(4, request); }
        public void OooO0o0(oOOO00O0_2 client) { report.set(5, client); }
        public void ooOOO00o(zzf file) { report.add(6, file); }
        public void OooOOO0(String clickUrl) { report.set(7, clickUrl); }
        public void OooO0oo() { report.fields.remove(7); }
        public void OooO0Oo(zzh resource) { report.add(8, resource); }
        public void OooOOOO(Iterable<String> urls) { for (String url : urls) report.add(9, url); }
        public void OooOOOo(Iterable<String> urls) { for (String url : urls) report.add(10, url); }

        public String OOoOO0() { return (String) report.get(2); }
        public String OooO0oO() { return (String) report.get(7); }
        public List<zzh> OooO0o() { return report.list(8); }

        public zzepa$zzb OooO0OO() { return new zzepa$zzb(report.copyInto(new Message())); }
    }

    /** The request part of a report. */
    public static final class OOOO00 extends Message {
        public static OOOO00_2 OooOOo() {
            return new OOOO00_2();
        }

        public static final class OOOO00_2 {
            private final OOOO00 request = new OOOO00();

            public void OOoOO0(String value) { request.set(1, value); }

            public OOOO00 OooO0OO() { return request.copyInto(new OOOO00()); }
        }
    }

    /** The client part of a report: package, SDK version, Play-services availability code. */
    public static final class oOOO00O0_2 extends Message {
        public static OOOO00 OooOo00() {
            return new OOOO00();
        }

        public static final class OOOO00 {
            private final oOOO00O0_2 client = new oOOO00O0_2();

            public void OOoOO0(String packageName) { client.set(1, packageName); }
            public void ooOOO00o(String version) { client.set(2, version); }
            public void OoOOO00(long availabilityCode) { client.set(3, availabilityCode); }

            public oOOO00O0_2 OooO0OO() { return client.copyInto(new oOOO00O0_2()); }
        }
    }

    /** A file of a report (the screenshot): bytes, MIME type, kind. */
    public static final class zzf extends Message {
        public enum zza implements Code {
            TYPE_CREATIVE(1);

            private final int number;

            zza(int number) {
                this.number = number;
            }

            @Override
            public int number() {
                return number;
            }
        }

        public static OOOO00 OooOo0o() {
            return new OOOO00();
        }

        public static final class OOOO00 {
            private final zzf file = new zzf();

            public void OOoOO0(zzejr bytes) { file.set(1, bytes); }
            public void ooOOO00o(String mimeType) { file.set(2, mimeType); }
            public void OoOOO00(zza type) { file.set(3, type); }

            public zzf OooO0OO() { return file.copyInto(new zzf()); }
        }
    }

    /** A resource of a report: index, URL, type, its request info and the threats found for it. */
    public static final class zzh extends Message {
        /** The resource's type by code; 3 is the ad's click URL. */
        public enum zza implements Code {
            TYPE_0(0), TYPE_1(1), TYPE_2(2), TYPE_CLICK(3);

            private final int number;

            zza(int number) {
                this.number = number;
            }

            @Override
            public int number() {
                return number;
            }

            /** The value of the code, or null. */
            public static zza zzib(int code) {
                for (zza value : values()) {
                    if (value.number == code) {
                        return value;
                    }
                }
                return null;
            }
        }

        public int OooOoOO() {
            Object index = get(1);
            return index == null ? 0 : (Integer) index;
        }

        public String OooOOo0() {
            return (String) get(2);
        }

        public static OOOO00 OooOoo0() {
            return new OOOO00();
        }

        public static final class OOOO00 {
            private final zzh resource = new zzh();

            public void ooOOO00o(int index) { resource.set(1, index); }
            public void OooO00o(String url) { resource.set(2, url); }
            public void OoOOO00(zza type) { resource.set(3, type); }
            public void OOoOO0(oOOO000O_2 requestInfo) { resource.set(4, requestInfo); }
            public void OooO0Oo(String threatType) { resource.add(5, threatType); }

            public zzh OooO0OO() { return resource.copyInto(new zzh()); }
        }
    }

    /** The request of a resource: its copied headers. */
    public static final class oOOO000O_2 extends Message {
        public static OOOO000 OooOOoo() {
            return new OOOO000();
        }

        public static final class OOOO000 {
            private final oOOO000O_2 requestInfo = new oOOO000O_2();

            public void OOoOO0(oOOO0000 header) { requestInfo.add(1, header); }

            public oOOO000O_2 OooO0OO() { return requestInfo.copyInto(new oOOO000O_2()); }
        }
    }

    /** A request header: name and value. */
    public static final class oOOO0000 extends Message {
        public static OOOO00 OooOo0() {
            return new OOOO00();
        }

        public static final class OOOO00 {
            private final oOOO0000 header = new oOOO0000();

            public void OOoOO0(zzejr name) { header.set(1, name); }
            public void OoOOO00(zzejr value) { header.set(2, value); }

            public oOOO0000 OooO0OO() { return header.copyInto(new oOOO0000()); }
        }
    }
}
