/*
 * Captures List<AuctionConfig> as a Gson TypeToken so the generic element type survives
 * deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import su.selleria.borealisexpansion.config.AuctionConfig;

class AuctionConfigListType extends TypeToken<List<AuctionConfig>> {}
