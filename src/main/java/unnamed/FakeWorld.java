/*
 * Provides a World that has no chunks, no saved data and no files, built from fixed static
 * settings, for code that needs a World object without a real level. Every chunk lookup returns
 * null or false, the save handler discards every write and hands back the shared WorldInfo, and
 * the provider reports the overworld with time read from that WorldInfo. One shared instance is
 * created during class initialisation.
 */
package unnamed;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.DimensionType;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.chunk.storage.IChunkLoader;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraft.world.storage.IPlayerFileData;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.event.ForgeEventFactory;

public class FakeWorld extends World {

    // WorldSettings, WorldInfo

    public static final WorldSettings worldSettings = new WorldSettings(0, GameType.SURVIVAL, true, false, WorldType.field_77137_b);
    public static final WorldInfo worldInfo = new WorldInfo(worldSettings, "npcs_fake_world");

    /**
     * Static fields initialise in textual order, so these must stay above the shared instance that
     * the constructor uses.
     */
    public static final FakeSaveHandler saveHandler = new FakeSaveHandler();
    public static final WorldProvider provider = new WorldProvider() {
        @Override
        public DimensionType func_186058_p(){
            return DimensionType.OVERWORLD;
        }

        @Override
        public long getWorldTime(){
            // Time comes straight from the static WorldInfo, which nothing in this class ever
            // advances.
            return worldInfo.func_76073_f();
        }
    };

    /**
     * Instance field initialisers run only after the World constructor returns, so this stays null
     * while that constructor runs.
     */
    private CapabilityDispatcher capabilities = ForgeEventFactory.gatherCapabilities(this, null);

    /**
     * Declared after the settings, save handler and provider so they are non-null when this
     * constructor runs; moving it higher would pass nulls to World.
     */
    public static final FakeWorld instance = new FakeWorld();

    public FakeWorld(){
        // The final argument is World's client-side flag.
        super(saveHandler, worldInfo, provider, new Profiler(), true);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing){
        // The null checks cover capability queries made while capabilities is still unset during
        // construction.
        return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing){
        return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
    }

    @Override
    protected IChunkProvider func_72970_h(){
        // Every chunk request yields null and every check yields false, so no chunk ever exists in
        // this world.
        return new IChunkProvider() {
            @Nullable
            @Override
            public Chunk func_186026_b(int x, int z){
                return null;
            }

            @Override
            public Chunk func_186025_d(int x, int z){
                return null;
            }

            @Override
            public boolean func_73156_b(){
                return false;
            }

            @Override
            public String func_73148_d(){
                return null;
            }

            @Override
            public boolean func_191062_e(int x, int z){
                return false;
            }
        };
    }

    @Override
    protected boolean func_175680_a(int x, int z, boolean flag){
        // Reports false for every coordinate.
        return false;
    }

    /**
     * Reads return the shared WorldInfo or empty results, and every save or flush does nothing.
     */
    private static class FakeSaveHandler implements ISaveHandler {

        @Override
        public WorldInfo func_75757_d(){
            return worldInfo;
        }

        @Override
        public void func_75762_c(){

        }

        @Override
        public IChunkLoader func_75763_a(WorldProvider provider){
            return new IChunkLoader() {
                @Nullable
                @Override
                public Chunk func_75815_a(World world, int x, int z){
                    return null;
                }

                @Override
                public void func_75816_a(World world, Chunk chunk){

                }

                @Override
                public void func_75819_b(World world, Chunk chunk){

                }

                @Override
                public void func_75817_a(){

                }

                @Override
                public void func_75818_b(){

                }

                @Override
                public boolean func_191063_a(int x, int z){
                    return false;
                }
            };
        }

        @Override
        public void func_75755_a(WorldInfo info, NBTTagCompound compound){

        }

        @Override
        public void func_75761_a(WorldInfo info){

        }

        @Override
        public IPlayerFileData func_75756_e(){
            return new IPlayerFileData() {
                @Override
                public void func_75753_a(EntityPlayer player){

                }

                @Override
                public NBTTagCompound func_75752_b(EntityPlayer player){
                    // A fresh empty compound each time, so no player data ever carries over.
                    return new NBTTagCompound();
                }

                @Override
                public String[] func_75754_f(){
                    return new String[0];
                }
            };
        }

        @Override
        public void func_75759_a(){

        }

        @Override
        public File func_75765_b(){
            // No world directory exists; callers get null.
            return null;
        }

        @Override
        public File func_75758_b(String s){
            return null;
        }

        @Override
        public TemplateManager func_186340_h(){
            return null;
        }

    }

}
