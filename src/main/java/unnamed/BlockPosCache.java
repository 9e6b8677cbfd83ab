/*
 * Interns BlockPos objects so that each coordinate triple maps to one shared instance, found by a
 * packed long key. All the arithmetic helpers send their result through getOrCreate, so equal
 * positions built this way come back as the same object. When the offset is zero, the helpers
 * return the argument itself, which may not be an instance the cache holds. clear empties the map
 * and resets the hit counter together.
 */
package unnamed;

import gnu.trove.map.hash.TLongObjectHashMap;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

/**
 * A cache of BlockPos objects keyed by their packed coordinates.
 */
public class BlockPosCache {
        
    /**
     * Built directly rather than through getOrCreate, so getOrCreate(0,128,0) returns a different
     * object.
     */
    public final static BlockPos ORIGIN = new BlockPos(0,128,0);

    // Key layout: y + 128 in the low bits, z (offset by 33554432) from bit 9,
    // x (offset by 33554432) from bit 37.

    TLongObjectHashMap<BlockPos> cache = new TLongObjectHashMap<>();
    int hits;

    public BlockPos getOrCreate(int x,int y,int z){
        // Keys stay distinct only while y+128 fits in 9 bits (y from -128 to 383) and z+33554432
        // fits below bit 37. Example: (1,0,2) gives 128 | (33554434<<9) | (33554433<<37).
        long key = (128L+y) | ((z + 33554432L) << 9) | ((x + 33554432L) << 37);
        BlockPos result = cache.get(key);
        if(result != null) {
            // Only lookups that find an existing entry are counted; creating a new entry does not
            // add a hit.
            hits++;
            return result;
        }
        result = new BlockPos(x,y,z);
        cache.put(key, result);
        return result;

    }

    public BlockPos offset(BlockPos pos, int x, int y, int z){
        // A zero offset skips the lookup, so no hit is counted and the caller gets back the same
        // object it passed in.
        if(x == 0 && y == 0 && z == 0) return pos;
        return getOrCreate(pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z);
    }

    public BlockPos add(BlockPos pos, Vec3i vec){
        if(vec.func_177958_n()==0 && vec.func_177956_o()==0 && vec.func_177952_p()==0) return pos;
        return getOrCreate(pos.func_177958_n() + vec.func_177958_n(), pos.func_177956_o() + vec.func_177956_o(), pos.func_177952_p() + vec.func_177952_p());
    }

    public BlockPos subtract(BlockPos pos, Vec3i vec){
        if(vec.func_177958_n()==0 && vec.func_177956_o()==0 && vec.func_177952_p()==0) return pos;
        return getOrCreate(pos.func_177958_n() - vec.func_177958_n(), pos.func_177956_o() - vec.func_177956_o(), pos.func_177952_p() - vec.func_177952_p());
    }

    public BlockPos subtract(BlockPos pos, int x, int y, int z){
        if(x==0 && y==0 && z==0) return pos;
        return getOrCreate(pos.func_177958_n() - x, pos.func_177956_o() - y, pos.func_177952_p() - z);		
    }

    /**
     * There is no zero check here because a facing always moves exactly one block along one axis.
     */
    public BlockPos step(BlockPos pos, EnumFacing facing){
        return getOrCreate(pos.func_177958_n() + facing.func_82601_c(), pos.func_177956_o() + facing.func_96559_d(), pos.func_177952_p() + facing.func_82599_e());
    }

    public BlockPos step(BlockPos pos, EnumFacing facing, int stepSize){
        if(stepSize == 0) return pos;
        return getOrCreate(pos.func_177958_n() + facing.func_82601_c()*stepSize, pos.func_177956_o() + facing.func_96559_d()*stepSize, pos.func_177952_p() + facing.func_82599_e()*stepSize);
    }

    /**
     * Returns the shared cached instance, not a fresh object, so identity comparisons against
     * other cached positions hold.
     */
    public BlockPos copy(BlockPos pos){
        return getOrCreate(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public void clear(){
        cache.clear();
        hits = 0;
    }

    public int size(){
        return cache.size();
    }

    public int getHits(){
        return hits;
    }
}
