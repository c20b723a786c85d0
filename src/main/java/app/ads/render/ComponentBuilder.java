/*
 * Builder contract for an AdComponent that adds loader config, request handler config and options
 * to the base builder.
 */
package app.ads.render;

public interface ComponentBuilder extends BaseComponentBuilder<AdComponent> {
    ComponentBuilder withConfig(AdLoaderConfig config);

    ComponentBuilder withHandler(AdRequestConfig handler);

    ComponentBuilder withOptions(ComponentOptions options);
}
