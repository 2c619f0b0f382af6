/*
 * Creates the deferred particle-type register for the "digital_resources" namespace and declares
 * one simple particle type, "binary_particles", in it.
 */
package net.fenrobex.digital.resources.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "digital_resources");

    /**
     * The supplier runs only when the register fires on the event bus, so BINARY_PARTICLES holds
     * no value before that.
     */
    public static final RegistryObject<SimpleParticleType> BINARY_PARTICLES = PARTICLE_TYPES.register("binary_particles",
            () -> new SimpleParticleType(true));

    /**
     * This must be called with the mod event bus during setup, or no entry in PARTICLE_TYPES is
     * ever created.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
