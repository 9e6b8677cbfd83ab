/*
 * Lombok value type bundling integer x, y, z and dim, each marked @Coordinate.
 */
package unnamed;

import lombok.Value;

@Value
public class BlockVec3Dim
{
	public @Coordinate
	int x;
	public @Coordinate
	int y;
	public @Coordinate
	int z;
	public @Coordinate
	int dim;
}
