/*
 * Immutable value type for a language entry made of three non-null strings. Equality, hashing and
 * the text form all cover every field, so instances work as map keys or set elements.
 */
package app.translate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Lan {
    @NotNull
    public final String code;
    @NotNull
    public final String language;
    @NotNull
    public final String languageCode;

    /**
     * The name argument is stored in the language field, which getName and toString expose under
     * the label name.
     */
    public Lan(@NotNull String code, @NotNull String name, @NotNull String languageCode) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");

        this.code = code;
        this.language = name;
        this.languageCode = languageCode;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    @NotNull
    public final String getLanguageCode() {
        return this.languageCode;
    }

    @NotNull
    public final String getName() {
        return this.language;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Identity short-circuits to true; otherwise o must be a Lan with all three strings equal.
        if (this != o) {
            if (o instanceof Lan) {
                Lan other = (Lan)o;
                if (Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.language, other.language) && Intrinsics.areEqual(this.languageCode, other.languageCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as (code * 31 + language) * 31 + languageCode. For "a", "b",
        // "c": 97 * 31 = 3007, then (3007 + 98) * 31 = 96255, and adding 99 gives 96354. Equal
        // objects therefore hash equally, as equals requires.
        String value = this.code;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.language;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.languageCode;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "Lan(code=" + this.code + ", name=" + this.language + ", languageCode=" + this.languageCode + ")";
    }
}
