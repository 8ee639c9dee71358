package net.minecraftforge.fml.relauncher;

import java.util.Map;

/** Stand-in for Forge's IFMLLoadingPlugin: a coremod, named by its jar's manifest, that names its transformers. */
public interface IFMLLoadingPlugin {

    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}
