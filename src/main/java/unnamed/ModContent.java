package unnamed;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.item.Item;

public class ModContent {

  public static Item destructionMatrix;


  public static Item matrixPart1;
  public static Item matrixFrame;
  public static Item matrixPart2;
  public static Item matrixCoil;
  public static Item matrixPart3;
  public static Item matrixGlass;
  public static Item matrixPart4;
  public static Item matrixPart5;
  public static Item matrixPart6;
  public static Item matrixRod;
  public static Item matrixPart7;
  public static Item matrixDust;
  public static Item matrixPart8;
  public static Item matrixPart9;
  public static Item matrixGem;
  public static Item matrixCircuit;
  public static Item matrixPart10;
  public static Item matrixLens;
  public static Item matrixPart11;
  public static Item matrixPart12;
  public static Item matrixPart13;
  public static Item matrixPart14;
  public static Item matrixPart15;


  public static MatrixRecipeType matrixRecipeType;

  public static MatrixRecipeRegistry matrixRecipeRegistry;

  public static MatrixBlockRegistry matrixBlockRegistry;

  public static EnergyType matrixPart16;

  public static EnergyTier matrixPart17;
  public static EnergyTier matrixPart18;

  public static EnergyTier matrixPart19;

  public static EnergyOutput matrixPart20;

  public static final Map<HandlerRegistry.HandlerType, TypeHandler> handlersByType = new EnumMap<>(HandlerRegistry.HandlerType.class);

  public static MatrixSettings matrixPart21;

}
