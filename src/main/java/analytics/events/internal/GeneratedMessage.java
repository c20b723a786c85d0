/*
 * Runtime of the lite messages: a builder gets a fresh message through dispatch, writes into it,
 * and build() calls makeImmutable to freeze its repeated fields. A builder write after build()
 * calls copyFieldsTo so the built message keeps its own lists. Repeated fields start frozen, so a
 * first write must go through mutableCopy. Copying and freezing both use reflection over the
 * concrete class's declared instance fields.
 */
package analytics.events.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. A subclass answers {@link #dispatch} by number (minus one: 0 initialized flag,
 * 2 message info, 3 new message, 4 new builder, 5 default instance); builders copy on write and build()
 * freezes the message's lists.
 */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>> implements MessageOrBuilder {

    /**
     * Filled by each message's static initializer; registering the same class twice keeps the
     * later instance.
     */
    private static final Map<Class<?>, GeneratedMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dispatch(int method, Object arg0, Object arg1);

    protected static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    /**
     * Packs the default instance, info string and objects into a three-element array, which a
     * subclass returns from its message-info case.
     */
    protected static Object newMessageInfo(GeneratedMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return new Object[]{defaultInstance, info, objects};
    }

    /**
     * Each call makes a new frozen list, so any append first swaps it for mutableCopy's writable
     * copy.
     */
    protected static <E> MessageList<E> emptyProtobufList() {
        return new ArrayProtoList<>(new ArrayList<E>(0), false);
    }

    protected static <E> MessageList<E> mutableCopy(ProtoList<E> list) {
        return new ArrayProtoList<>(new ArrayList<E>(list), true);
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        // Passes 5, which a subclass's switch on method minus one takes as case 4, a new builder.
        return (B) dispatch(5, null, null);
    }

    public final boolean isInitialized() {
        return ((Byte) dispatch(1, null, null)) == 1;
    }

    @SuppressWarnings("unchecked")
    final M newMessage() {
        // Passes 4, read as case 3: a new empty message, the starting point of a builder and of
        // copyOnWrite.
        return (M) dispatch(4, null, null);
    }

    /** Copies every field of this message into {@code target}; a list still open for writes is copied. */
    final void copyFieldsTo(M target) {
        // Only the concrete class's own fields are seen; static ones such as DEFAULT_INSTANCE are
        // skipped.
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                // A writable list belongs to a builder still in progress and is copied so the two
                // messages don't share it; a frozen list is shared, and the list setters copy it
                // before writing.
                if (value instanceof ProtoList && ((ProtoList<?>) value).isModifiable()) {
                    value = mutableCopy((ProtoList<?>) value);
                }
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Freezes the message's lists once it is built. */
    final void makeImmutable() {
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !ProtoList.class.isAssignableFrom(field.getType())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                // Only ArrayProtoList carries the flag; other ProtoList types are left as they
                // are.
                if (value instanceof ArrayProtoList) {
                    ((ArrayProtoList<?>) value).modifiable = false;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Each overridden mutator below checks the flag first and throws UnsupportedOperationException
     * once makeImmutable has cleared it.
     */
    private static final class ArrayProtoList<E> extends ArrayList<E> implements MessageList<E> {
        boolean modifiable;

        ArrayProtoList(Collection<E> items, boolean modifiable) {
            super(items);
            this.modifiable = modifiable;
        }

        @Override
        public boolean isModifiable() {
            return modifiable;
        }

        private void checkModifiable() {
            if (!modifiable) {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public boolean add(E e) {
            checkModifiable();
            return super.add(e);
        }

        @Override
        public void add(int index, E e) {
            checkModifiable();
            super.add(index, e);
        }

        @Override
        public E set(int index, E e) {
            checkModifiable();
            return super.set(index, e);
        }

        @Override
        public E remove(int index) {
            checkModifiable();
            return super.remove(index);
        }

        @Override
        public boolean addAll(Collection<? extends E> c) {
            checkModifiable();
            return super.addAll(c);
        }

        @Override
        public void clear() {
            checkModifiable();
            super.clear();
        }
    }
}
