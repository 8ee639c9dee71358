package com.example.additionalpackets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.additionalpackets.client.ClientState;
import com.example.additionalpackets.core.F3BlockState;
import com.example.additionalpackets.core.F3CorePlugin;
import com.example.additionalpackets.proxy.ClientProxy;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The mod joined as Forge joins it: pre-init on a fresh config dir, init once with the client proxy, events on the bus. */
public class AdditionalPacketsTest {

    private static final AdditionalPackets MOD = new AdditionalPackets();
    private final Minecraft mc = Minecraft.func_71410_x();

    @Rule
    public TemporaryFolder configDir = new TemporaryFolder();

    @BeforeClass
    public static void init() {
        AdditionalPackets.proxy = new ClientProxy();
        MOD.init(new FMLInitializationEvent());
    }

    @Before
    public void preInit() {
        MOD.preInit(new FMLPreInitializationEvent(configDir.getRoot(), AdditionalPackets.MODID));
    }

    @After
    public void disconnect() {
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
    }

    private static void login(EntityPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private static void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @Test
    public void configFileWritesDefaultsAndReadsEdits() throws Exception {
        File file = new File(configDir.getRoot(), "additionalpackets.cfg");
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(written.contains("BlockF3Keys=false") && written.contains("BrightnessLevel=1.0"));
        assertTrue(written.contains("# Client: always block F3+key shortcuts"));

        Files.write(file.toPath(), written.replace("\nBlockF3Keys=false", "\nBlockF3Keys=true")
                .replace("BrightnessLevel=1.0", "BrightnessLevel=-3").replace("ClientHideCardinals=false", "")
                .getBytes(StandardCharsets.UTF_8));
        ModConfig.load(file);
        assertTrue(ModConfig.blockF3Keys);
        assertEquals(0.0f, ModConfig.brightnessLevel, 0.0f);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("ClientHideCardinals=false"));
    }

    @Test
    public void loginSendsServerConfigToServerPlayersOnly() {
        ModConfig.hideChunkRelatives = true;
        ModConfig.blockF3Keys = true;
        ModConfig.enableBrightness = true;
        ModConfig.brightnessLevel = 0.25f;

        login(new EntityPlayer());
        assertFalse(ClientState.isHideChunkRelatives() || ClientState.isBrightnessForced());

        login(new EntityPlayerMP());
        assertTrue(ClientState.isHideChunkRelatives());
        assertFalse(ClientState.isHideCardinals());
        assertTrue(ClientState.isBlockF3Keys());
        assertEquals(0.25f, ClientState.getForcedBrightness(), 0.0f);
    }

    @Test
    public void brightnessIsForcedWhileConnectedAndRestoredOnDisconnect() {
        mc.field_71474_y.field_74333_Y = 0.3f;
        ModConfig.enableBrightness = true;
        ModConfig.brightnessLevel = 0.8f;
        login(new EntityPlayerMP());
        assertEquals(0.8f, mc.field_71474_y.field_74333_Y, 0.0f);

        mc.field_71474_y.field_74333_Y = 0.1f;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(0.1f, mc.field_71474_y.field_74333_Y, 0.0f);
        clientTick();
        assertEquals(0.8f, mc.field_71474_y.field_74333_Y, 0.0f);

        disconnect();
        assertEquals(0.3f, mc.field_71474_y.field_74333_Y, 0.0f);
        clientTick();
        assertEquals(0.3f, mc.field_71474_y.field_74333_Y, 0.0f);
    }

    private static ArrayList<String> debugLines() {
        RenderGameOverlayEvent.Text text = new RenderGameOverlayEvent.Text(new ArrayList<>(Arrays.asList(
                "XYZ: 1.5 64 2.5", "Chunk: 1 0 2 in 0 4 0", "Chunk-relative: 1 0 2", "Facing: north")));
        MinecraftForge.EVENT_BUS.post(text);
        return text.getLeft();
    }

    @Test
    public void debugLinesAreHiddenByServerFlagsOrClientConfig() {
        ModConfig.hideChunkRelatives = true;
        ModConfig.hideCardinalDirections = true;
        login(new EntityPlayerMP());
        assertEquals(Arrays.asList("XYZ: 1.5 64 2.5", "Chunk: 0 4 0"), debugLines());

        disconnect();
        ModConfig.clientHideCardinals = true;
        assertEquals(Arrays.asList("XYZ: 1.5 64 2.5", "Chunk: 1 0 2 in 0 4 0", "Chunk-relative: 1 0 2"), debugLines());
    }

    @Test
    public void f3KeysAreBlockedEachTickByServerFlagOrClientConfig() {
        ModConfig.clientBlockF3Keys = true;
        mc.field_83002_am = 1234L;
        clientTick();
        assertTrue(F3BlockState.isBlocked());
        assertEquals(0L, mc.field_83002_am);

        ModConfig.clientBlockF3Keys = false;
        clientTick();
        assertFalse(F3BlockState.isBlocked());

        ModConfig.blockF3Keys = true;
        login(new EntityPlayerMP());
        mc.field_83002_am = 1234L;
        clientTick();
        assertTrue(F3BlockState.isBlocked());
        assertEquals(0L, mc.field_83002_am);
    }

    @Test
    public void loadingPluginsTransformerPatchesMinecraft() throws Exception {
        IClassTransformer transformer = (IClassTransformer) Class.forName(
                new F3CorePlugin().getASMTransformerClass()[0]).newInstance();
        byte[] patched = transformer.transform(Minecraft.class.getName(), Minecraft.class.getName(),
                Files.readAllBytes(Paths.get(Minecraft.class.getResource("Minecraft.class").toURI())));
        Class<?> game = new ClassLoader(getClass().getClassLoader()) {
            Class<?> define(byte[] bytes) {
                return defineClass(null, bytes, 0, bytes.length);
            }
        }.define(patched);
        Object patchedMc = game.getMethod("func_71410_x").invoke(null);
        Method processKeyF3 = game.getMethod("func_184122_c", int.class);
        Field crashTimer = game.getField("field_83002_am");

        F3BlockState.setBlocked(true);
        assertFalse((Boolean) processKeyF3.invoke(patchedMc, 48));
        crashTimer.setLong(patchedMc, 1L);
        game.getMethod("func_184118_az").invoke(patchedMc);
        assertEquals(0L, crashTimer.getLong(patchedMc));

        F3BlockState.setBlocked(false);
        assertTrue((Boolean) processKeyF3.invoke(patchedMc, 48));
    }
}
