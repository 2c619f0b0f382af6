// Stand-in for Minecraft: a lower-case class stands for a package.
package net;

import java.util.*;
import java.util.function.*;
import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class minecraft {
public class client {
public class gui {
public class screens {
public static class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor> SCREENS = new HashMap<>();
    public static <M> void m_96206_(MenuType<M> type, ScreenConstructor<M> constructor) { SCREENS.put(type, constructor); }
    public interface ScreenConstructor<T> {
        inventory.AbstractContainerScreen<T> m_96214_(T menu, Inventory inventory, Component title);
    }
}
public class inventory {
public abstract static class AbstractContainerScreen<T> {
    public final List<int[]> blits = new ArrayList<>();
    protected final T f_97732_;
    protected int f_97726_ = 176, f_97727_ = 166, f_96543_, f_96544_;
    public AbstractContainerScreen(T menu, Object inventory, Object title) { f_97732_ = menu; }
    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);
    /**
     * Renders only the background in this stub. Minecraft's render also draws slots, labels and
     * tooltips.
     */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) { m_7286_(poseStack, partialTick, mouseX, mouseY); }
    public void m_7333_(PoseStack poseStack) {}
    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {}
    /**
     * Records each blit's arguments in order instead of drawing, unlike Minecraft.
     */
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) { blits.add(new int[] {x, y, u, v, width, height}); }
}
}}}
public class renderer {
public static class GameRenderer {
    public static Object m_172817_() { return null; }
}
}}
public class core {
public record BlockPos(int x, int y, int z) {}
public enum Direction {}
public static class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> m_122780_(int size, E fill) {
        var list = new NonNullList<E>();
        list.addAll(Collections.nCopies(size, fill));
        return list;
    }
}
public static class Registry extends HashMap<ResourceLocation, Object> {
    public static final Registry f_122864_ = new Registry();
    public static <T> T m_122965_(Registry registry, ResourceLocation id, T value) { registry.put(id, value); return value; }
}
public class particles {
public static class ParticleType<T> {}
public static class SimpleParticleType extends ParticleType<SimpleParticleType> {
    public SimpleParticleType(boolean overrideLimiter) {}
}
}}
public class nbt {
public static class CompoundTag extends HashMap<String, Object> {
    public void m_128365_(String key, Object value) { put(key, value); }
    public void m_128405_(String key, int value) { put(key, value); }
    /**
     * A missing key gives null here. Minecraft returns a new empty tag.
     */
    public CompoundTag m_128469_(String key) { return (CompoundTag) get(key); }
    /**
     * A missing key throws here, when null is unboxed. Minecraft returns 0.
     */
    public int m_128451_(String key) { return (int) get(key); }
}
}
public class network {
public static class FriendlyByteBuf extends ArrayDeque<Object> {
    public int readInt() { return (int) remove(); }
    public void writeInt(int value) { add(value); }
    public Object m_130135_() { return remove(); }
    public ItemStack m_130267_() { return (ItemStack) remove(); }
    public void writeItemStack(ItemStack stack, boolean limitedTag) { add(stack.m_41777_()); }
}
public class chat {
public interface Component {}
public static class TextComponent implements Component {
    public TextComponent(String text) {}
}
}}
public class resources {
public record ResourceLocation(String namespace, String path) {
    /**
     * An id without a colon throws here. Minecraft takes "minecraft" as the namespace.
     */
    public ResourceLocation(String id) { this(id.split(":")[0], id.split(":")[1]); }
}
}
public class server {
public class level {
public static class ServerPlayer extends Player {
    public ServerPlayer(Level level) { super(level); }
}
}}
public class util {
public static class GsonHelper {
    public static JsonObject m_13930_(JsonObject json, String key) { return json.getAsJsonObject(key); }
    public static JsonArray m_13933_(JsonObject json, String key) { return json.getAsJsonArray(key); }
}
}
public class world {
public static class Containers {
    public static void m_19002_(Level level, Object pos, SimpleContainer container) {
        // Only records the non-empty stacks in level.drops. Minecraft spawns item entities and
        // empties nothing here either.
        container.stream().filter(stack -> !stack.m_41619_()).forEach(level.drops::add);
    }
}
public enum InteractionHand {}
public enum InteractionResult {
    SUCCESS, CONSUME;
    public static InteractionResult m_19078_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
public interface MenuProvider {
    Component m_5446_();
    AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}
public static class SimpleContainer extends NonNullList<ItemStack> {
    public SimpleContainer(int size) { addAll(m_122780_(size, ItemStack.f_41583_)); }
    public ItemStack m_8020_(int slot) { return get(slot); }
    public void m_6836_(int slot, ItemStack stack) { set(slot, stack); }
}
public class entity {
public class player {
public static class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public Inventory(Player player) { super(36); f_35978_ = player; }
}
public static class Player {
    public final Level f_19853_;
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);
    public Player(Level level) { f_19853_ = level; }
    public Inventory m_150109_() { return inventory; }
}
}}
public class inventory {
public abstract static class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = new NonNullList<>();
    protected AbstractContainerMenu(MenuType<?> type, int containerId) {}
    protected void m_38897_(Slot slot) { f_38839_.add(slot); }
    /**
     * Does nothing, unlike Minecraft, which adds the data slots for syncing.
     */
    protected void m_38884_(ContainerData data) {}
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    // Plain: a stack goes whole into the first empty slot that takes it.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        for (int i = start; i < end; i++) {
            Slot slot = f_38839_.get(i);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.m_41777_());
                stack.count = 0;
                return true;
            }
        }
        return false;
    }
}
public interface ContainerData {
    int m_6413_(int index);
    void m_8050_(int index, int value);
}
public record MenuType<T>(IForgeMenuType<T> factory) {}
public static class SimpleContainerData implements ContainerData {
    private final int[] values;
    public SimpleContainerData(int count) { values = new int[count]; }
    public int m_6413_(int index) { return values[index]; }
    public void m_8050_(int index, int value) { values[index] = value; }
}
public static class Slot {
    private final SimpleContainer container;
    protected final int slot;
    public Slot(SimpleContainer container, int slot, int x, int y) { this.container = container; this.slot = slot; }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); }
    public void m_6654_() {}
    public boolean m_5857_(ItemStack stack) { return true; }
}
}
public class item {
public static class BlockItem extends Item {
    public BlockItem(Object block, Properties properties) { super(properties); }
}
public static class Item {
    public Item(Properties properties) {}
    public static class Properties {}
}
public static class ItemStack {
    /**
     * An unregistered item with count 0. In Minecraft, EMPTY holds air.
     */
    public static final ItemStack f_41583_ = new ItemStack(new Item(null), 0);
    private final Item item;
    private int count;
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    /**
     * Fixed at 64 for every item. Minecraft takes the item's own limit.
     */
    public int m_41741_() { return 64; }
    public boolean m_41619_() { return count <= 0; }
    public ItemStack m_41777_() { return new ItemStack(item, count); }
}
public class crafting {
public record Ingredient(ItemStack stack) implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(ItemStack.f_41583_);
    public boolean test(ItemStack other) { return other.m_41720_() == stack.m_41720_(); }
    public static Ingredient m_43917_(JsonElement json) { return new Ingredient(ShapedRecipe.m_151274_(json.getAsJsonObject())); }
    public static Ingredient m_43940_(FriendlyByteBuf buffer) { return new Ingredient(buffer.m_130267_()); }
    public void m_43923_(FriendlyByteBuf buffer) { buffer.writeItemStack(stack, false); }
}
public interface Recipe<C> {
    boolean m_5818_(C container, Level level);
    ItemStack m_5874_(C container);
    boolean m_8004_(int width, int height);
    ItemStack m_8043_();
    ResourceLocation m_6423_();
    RecipeSerializer<?> m_7707_();
    RecipeType<?> m_6671_();
    NonNullList<Ingredient> m_7527_();
}
public static class RecipeManager extends ArrayList<Recipe<?>> {
    public <C, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).filter(recipe -> recipe.m_5818_(container, level)).findFirst();
    }
}
public interface RecipeSerializer<T extends Recipe<?>> {
    T m_6729_(ResourceLocation id, JsonObject json);
    T m_8005_(ResourceLocation id, FriendlyByteBuf buffer);
    void m_6178_(FriendlyByteBuf buffer, T recipe);
    RecipeSerializer<?> setRegistryName(ResourceLocation name);
    ResourceLocation getRegistryName();
    Class<RecipeSerializer<?>> getRegistryType();
}
public interface RecipeType<T> {}
public static class ShapedRecipe {
    // A vanilla item is made on first look-up.
    public static ItemStack m_151274_(JsonObject json) {
        // Unlike this stub, Minecraft throws for an item id that is not registered.
        return new ItemStack((Item) ForgeRegistries.ITEMS.computeIfAbsent(new ResourceLocation(json.get("item").getAsString()), id -> new Item(null)), 1);
    }
}
}}
public class level {
public static class Level extends HashMap<BlockPos, BlockState> {
    public boolean f_46443_;
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<Object, BlockEntity> blockEntities = new HashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    /**
     * Ignores the flags and creates no block entity. Minecraft makes one for a block that has one.
     */
    public void m_7731_(BlockPos pos, BlockState state, int flags) { put(pos, state); }
    public BlockEntity m_7702_(Object pos) { return blockEntities.get(pos); }
    public RecipeManager m_7465_() { return recipeManager; }
    public void m_151523_(BlockEntity blockEntity) { blockEntity.f_58857_ = this; blockEntities.put(blockEntity.f_58858_, blockEntity); }
}
public class block {
public abstract static class BaseEntityBlock extends Block {
    protected BaseEntityBlock(Properties properties) { super(properties); }
    public abstract BlockEntity m_142194_(BlockPos pos, BlockState state);
    public abstract <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type);
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> type, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) {
        return expected == type ? (BlockEntityTicker<A>) ticker : null;
    }
}
public static class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> f_49792_ = new StateDefinition<>(new BlockState(this, Map.of()));
    private BlockState defaultState = f_49792_.m_61090_();
    public Block(Properties properties) {}
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    protected void m_49959_(BlockState state) { defaultState = state; }
    public BlockState m_49966_() { return defaultState; }
}
public class entity {
public static class BlockEntity {
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    public BlockEntity(Object type, BlockPos pos, Object state) { f_58858_ = pos; }
    public void m_6596_() {}
    protected static void m_155232_(Object level, Object pos, Object state) {}
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
    public void onLoad() {}
    public void invalidateCaps() {}
    protected void m_183515_(CompoundTag tag) {}
    public void m_142466_(CompoundTag tag) {}
}
public interface BlockEntityTicker<T> {
    void m_155252_(Level level, BlockPos pos, BlockState state, T blockEntity);
}
public static class BlockEntityType<T> {
    public static class Builder<T> {
        public static <T> Builder<T> m_155273_(BiFunction<BlockPos, BlockState, T> factory, Object... blocks) { return new Builder<>(); }
        public BlockEntityType<T> m_58966_(Object dataType) { return new BlockEntityType<>(); }
    }
}
}
public class state {
public static class BlockBehaviour {
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {}
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, world.phys.BlockHitResult hit) {
        return null;
    }
    public static class Properties {
        public static Properties m_60939_(Object material) { return new Properties(); }
    }
}
public record BlockState(Block m_60734_, Map<BooleanProperty, Boolean> values) {
    /**
     * Gives null for a property the state lacks, since m_61104_ ignores its arguments. Minecraft
     * throws there.
     */
    public Boolean m_61143_(BooleanProperty property) { return values.get(property); }
    public BlockState m_61124_(BooleanProperty property, Boolean value) {
        var changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }
}
public record StateDefinition<O, S>(S m_61090_) {
    public static class Builder<O, S> {
        public void m_61104_(BooleanProperty... properties) {}
    }
}
public class properties {
public static class BooleanProperty {
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(); }
}
}}}
public class material {
public static class Material {
    public static final Material f_76279_ = new Material();
}
}}
public class phys {
public static class BlockHitResult {}
}}
}
