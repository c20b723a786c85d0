package app.ads.render;

/** Finds the enum value of T for a number. */
public interface EnumValueLookup<T> {
}
