/*
 * Checks that a ConfigMessage builder can keep building after build() without changing messages it
 * already returned, that the default instance has an empty label, and that a nested builder passed
 * to setAdRequest is stored as the message it builds.
 */
package app.ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import org.junit.Test;

public class ConfigMessageTest {
    @Test
    public void builderCopiesOnWriteAfterBuild() {
        ConfigMessage.Builder builder = ConfigMessage.newBuilder();
        ConfigMessage first = builder.setLabel("first").addAllIds(Arrays.asList(1L, 2L)).build();
        ConfigMessage second = builder.setLabel("second").addAllIds(Arrays.asList(3L)).build();

        assertEquals("first", first.getLabel());
        assertEquals("second", second.getLabel());
        assertEquals("", ConfigMessage.getDefaultInstance().getLabel());

        AdRequestConfig.Builder requestBuilder = new AdRequestConfig.Builder();
        ConfigMessage withRequest = ConfigMessage.newBuilder().setAdRequest(requestBuilder).build();
        // assertSame needs the very same instance here, not just an equal one.
        assertSame(requestBuilder.build(), withRequest.getAdRequest());
    }
}
