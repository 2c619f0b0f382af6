// Stand-in for Forge: a lower-case class stands for a package.
package net;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.items.IItemHandler;

public class minecraftforge {
public class common {
public class capabilities {
public static class Capability<T> {}
}
public class extensions {
public interface IForgeMenuType<T> {
    T create(int containerId, Inventory inventory, FriendlyByteBuf data);
    static <T> MenuType<T> create(IForgeMenuType<T> factory) { return new MenuType<>(factory); }
}
}
public class util {
public static class LazyOptional<T> {
    private Supplier<T> supplier;
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public void invalidate() { supplier = null; }
    /**
     * This stub calls the supplier on every resolve, whereas Forge resolves once and caches the
     * value.
     */
    public Optional<T> resolve() { return Optional.ofNullable(supplier).map(Supplier::get); }
    public void ifPresent(Consumer<T> consumer) { resolve().ifPresent(consumer); }
}
}}
public class eventbus {
public class api {
public static class IEventBus extends ArrayList<Consumer<Object>> {
    public <T> void addListener(Consumer<T> listener) { add((Consumer<Object>) listener); }
    /**
     * Listeners of other event types are skipped only by catching the ClassCastException in this
     * stub, whereas Forge picks listeners by their declared event type.
     */
    public void post(Object event) {
        for (Consumer<Object> listener : this) {
            try { listener.accept(event); } catch (ClassCastException listenerOfAnotherEvent) {}
        }
    }
}
}}
public class fml {
public class common {
public @interface Mod { String value(); }
}
public class event {
public class lifecycle {
public static class FMLClientSetupEvent {}
}}
public class javafmlmod {
public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext(new IEventBus());
    public static FMLJavaModLoadingContext get() { return INSTANCE; }
}
}}
public class items {
public static class CapabilityItemHandler {
    public static final common.capabilities.Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new common.capabilities.Capability<>();
}
public interface IItemHandler {
    ItemStack getStackInSlot(int slot);
    void setStackInSlot(int slot, ItemStack stack);
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
    boolean isItemValid(int slot, ItemStack stack);
}
public static class ItemStackHandler extends SimpleContainer implements IItemHandler {
    public ItemStackHandler(int size) { super(size); }
    public int getSlots() { return size(); }
    public ItemStack getStackInSlot(int slot) { return get(slot); }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) {}
    public void setStackInSlot(int slot, ItemStack stack) { set(slot, stack); onContentsChanged(slot); }
    /**
     * This stub puts the whole stack into the slot in place of what is there and returns empty,
     * whereas Forge merges with the slot's contents, keeps stack limits and returns the remainder.
     */
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (!isItemValid(slot, stack)) return stack;
        if (!simulate) setStackInSlot(slot, stack);
        return ItemStack.f_41583_;
    }
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.put("Items", stream().map(ItemStack::m_41777_).toList());
        return tag;
    }
    public void deserializeNBT(CompoundTag tag) {
        for (int i = 0; i < size(); i++) set(i, ((List<ItemStack>) tag.get("Items")).get(i));
    }
}
public static class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) { super(null, index, x, y); this.itemHandler = itemHandler; }
    public ItemStack m_7993_() { return itemHandler.getStackInSlot(slot); }
    public void m_5852_(ItemStack stack) { itemHandler.setStackInSlot(slot, stack); }
    public boolean m_5857_(ItemStack stack) { return itemHandler.isItemValid(slot, stack); }
}
}
public class network {
public static class NetworkHooks {
    /**
     * This stub ignores the position, sends nothing to the client and always uses container id 1,
     * whereas Forge uses the player's next container id.
     */
    public static void openGui(ServerPlayer player, MenuProvider provider, Object pos) {
        player.f_36096_ = provider.m_7208_(1, player.m_150109_(), player);
    }
}
}
public class registries {
public record DeferredRegister<T>(Registry registry, String modid, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(Registry registry, String modid) { return new DeferredRegister<>(registry, modid, new ArrayList<>()); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        entries.add(() -> registry.put(id, supplier.get()));
        return new RegistryObject<>(registry, id);
    }
    // The host fires a registry by posting it on the mod bus.
    public void register(IEventBus bus) {
        bus.addListener(fired -> {
            if (fired == registry) entries.forEach(Runnable::run);
        });
    }
}
public static class ForgeRegistries {
    public static final Registry BLOCKS = new Registry(), ITEMS = new Registry(), BLOCK_ENTITIES = new Registry(),
            CONTAINERS = new Registry(), RECIPE_SERIALIZERS = new Registry(), PARTICLE_TYPES = new Registry();
}
public record RegistryObject<T>(Registry registry, ResourceLocation getId) implements Supplier<T> {
    public T get() { return (T) registry.get(getId); }
}
}
}
