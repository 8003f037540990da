/*
 * Serves three unrelated roles from one class, chosen by the constructor used. The int type picks
 * which measurement flag getV_String reads, getTracePayload hands back a message's payload, and
 * create assembles a labeller TaskContext from a component holder. The companion keeps one shared
 * instance for each flag kind from 8 to 15, so callers reuse those. The Context constructor fixes
 * type at 5 and registers configuration listeners as part of construction.
 */
package app.avatar3

import G8.ChatMessage

import K8.ValueSource

import T4.ConfigListener
import T4.ConfigSettings

import android.content.Context

import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.b3

import d5.FlagRegistry

import app.async.state.ComponentFactory
import app.async.state.ConfigSubscriber

import f4.ConfigDefaults

import h4.ConfigManager

import app.event.Encoding

import t6.ValueConverter

import app.core2.ComponentHolder

import imagelabel.LabelerFactory
import imagelabel.TaskContext

import i7.ComponentSource

/**
 * The library roles that R8 merged into ChatNavigationHelper under the same kind number: the
 * play-services-measurement flag reads (8 to 15), the transport registrar (5) and the ML Kit
 * labeller component factory. They need libraries that aren't served, so they stand here apart
 * from the chat navigation that the app calls.
 */
class MeasurementFlagSource : ValueSource, ComponentFactory, ValueConverter {
    /**
     * Fixed at construction and read only by getV_String; 5, set by the Context constructor,
     * matches no branch there and so falls to the else case, as 15 does.
     */
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    constructor(context: Context, settings: ConfigSettings?) {
        type = 5
        val destination = ConfigDefaults.instance
        // The manager is initialized with the context before getInstance is asked for the factory
        // that both listeners share.
        ConfigManager.initialize(context)
        val factory = ConfigManager.getInstance().newFactory(destination)
        // The mode-0 listener is subscribed only when the defaults list the json encoding; the
        // mode-1 listener below is subscribed in every case.
        if (ConfigDefaults.supportedEncodings.contains(Encoding("json"))) {
            ConfigSubscriber(ConfigListener(factory, 0))
        }
        ConfigSubscriber(ConfigListener(factory, 1))
    }

    /* Reads the measurement flag selected by [type]; the registry is touched first so it is initialized */
    override fun getV_String(): Any? {
        return when (type) {
            // The boolean and Long reads end in !!, so a null flag value throws
            // NullPointerException, while the string kinds 9 and 13 may return null.
            8 -> {
                val flags = FlagRegistry.flags
                M3_2.b.get()
                (O3_2.c.b() as Boolean?)!!
            }

            9 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                b3.N.b() as String?
            }

            10 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                (b3.f0.b() as Long?)!!
            }

            11 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                (b3.m.b() as Long?)!!
            }

            // Kind 12 casts to a non-null Long and keeps its low 32 bits: 4294967297 becomes 1,
            // and a null value fails the cast.
            12 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                (b3.q.b() as Long).toInt()
            }

            13 -> {
                val flags = FlagRegistry.flags
                Z2_2.b.get()
                b3.b0.b() as String?
            }

            14 -> {
                val flags = FlagRegistry.flags
                // Kind 14 reaches its holder through a cast to H3_2, which throws
                // ClassCastException if another type is stored there.
                val holder = G3_2.b.a.a as H3_2
                (I3_2.a.b() as Boolean?)!!
            }

            else -> {
                val flags = FlagRegistry.flags
                M3_2.b.get()
                (O3_2.e.b() as Boolean?)!!
            }
        }
    }

    override fun getTracePayload(message: ChatMessage): Any? {
        return message.payload
    }

    /**
     * Each lookup is cast to a nullable type, so an absent component reaches TaskContext as null,
     * while one of another type fails the cast.
     */
    override fun create(componentHolder: ComponentHolder): TaskContext {
        return TaskContext(
            componentHolder.get(LabelerFactory::class.java) as LabelerFactory?,
            componentHolder.get(ComponentSource::class.java) as ComponentSource?
        )
    }

    companion object {
        @JvmField
        val BOOLEAN_FLAG = MeasurementFlagSource(8)

        @JvmField
        val STRING_FLAG = MeasurementFlagSource(9)

        @JvmField
        val LONG_FLAG = MeasurementFlagSource(10)

        @JvmField
        val OTHER_LONG_FLAG = MeasurementFlagSource(11)

        @JvmField
        val INT_FLAG = MeasurementFlagSource(12)

        @JvmField
        val OTHER_STRING_FLAG = MeasurementFlagSource(13)

        @JvmField
        val ALT_BOOLEAN_FLAG = MeasurementFlagSource(14)

        @JvmField
        val OTHER_BOOLEAN_FLAG = MeasurementFlagSource(15)
    }
}
