package app.ads.render;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite protocol messages: a message answers its dynamicMethod calls (1 new mutable
 * instance, 2 new builder, 3 message info, 4 default instance, 5 parser, 6/7 memoized
 * initialization); builders edit a private instance and copy it on write once it was built.
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.LiteBuilder<M, B>> extends LiteMessageBase {
    public static final int NEW_MUTABLE_INSTANCE = 1;
    public static final int NEW_BUILDER = 2;
    public static final int GET_DEFAULT_INSTANCE = 4;

    private static final Map<Class<?>, LiteMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    private static final MutableLongList EMPTY_LONG_LIST = new MutableLongList(0, false);

    public abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(NEW_BUILDER, null, null);
    }

    public static MutableLongList emptyLongList() {
        return EMPTY_LONG_LIST;
    }

    /** The schema of a message: its default instance, its field info string and its field objects. */
    public static Object newMessageInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    public static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> messageClass, T defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    /** Builds a message on a private instance; once built, the next change works on a copy. */
    public abstract static class LiteBuilder<M extends LiteMessage<M, B>, B extends LiteBuilder<M, B>> implements LiteMessageOrBuilder {
        public final M defaultInstance;
        public M instance;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        protected LiteBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
            this.isBuilt = false;
        }

        /** Replaces the instance with a copy of it, so a message already built stays as it was. */
        @SuppressWarnings("unchecked")
        public final void copyOnWrite() {
            M copy = (M) instance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
            for (Class<?> type = instance.getClass(); type != LiteMessage.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        Object value = field.get(instance);
                        if (value instanceof MutableLongList) {
                            MutableLongList list = (MutableLongList) value;
                            value = list.isModifiable() ? list.mutableCopyWithCapacity(Math.max(list.size(), 10)) : list;
                        }
                        field.set(copy, value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            instance = copy;
        }

        public M build() {
            isBuilt = true;
            return instance;
        }
    }

    /** Parses messages of one type. */
    public static class DefaultParser<M extends LiteMessage<M, ?>> implements MessageParser<M> {
        public final M defaultInstance;

        public DefaultParser(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
