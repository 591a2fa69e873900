/*
 * Holds routing cost settings per travel mode as plain fields and converts them to and from a flat
 * JSON object. `initFromJson` parses a JSON string and hands each key/value pair to the subclass's
 * `set`, while `getJson` opens an object and lets the subclass's `write` add its fields. Float
 * fields use NaN and boolean fields use false to mean "not set", and `write` leaves such fields
 * out of the output. `Road`, `Vehicle` and `Penalties` are building blocks: the mode classes own
 * instances of them and pass keys and writes to them before handling their own. All of these
 * nested objects write into the same flat JSON object.
 */
package globus.glroute;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Subclasses implement `set` to store one JSON key and `write` to add their set fields as
 * name/value pairs inside an already-open JSON object.
 */
public abstract class CostingOptions {
    /**
     * Returns true when the key was recognised and stored, false when this class has no field for
     * it. Callers that compose several option objects use the false result to try the next one.
     */
    abstract boolean set(String key, Object value)  ;
    /**
     * Must emit only name/value pairs, because the caller has already called `beginObject` and
     * will call `endObject` after it returns.
     */
    abstract void write(JsonWriter jsonWriter) throws IOException ;

    /**
     * Applies every top-level key of the given JSON object through `set`. Keys that `set` does not
     * know are skipped silently, since its return value is not checked. Fields whose keys are
     * absent keep their current values, so this method merges into the object rather than
     * resetting it.
     */
    public void initFromJson(String json)
    {
        try {
            JSONObject root = new JSONObject(json);
            Iterator keys = root.keys();
            while(keys.hasNext()) {
                String key = (String)keys.next();
                Object o = root.get(key);
                // Any JSON number, whether integer or decimal, becomes a Float here, so the
                // `(Float)` casts in `set` work. For example,
                // `{"walking_speed":5,"shortest":true}` passes 5.0f for walking_speed and
                // Boolean.TRUE for shortest; strings such as `bicycle_type` pass through
                // unchanged.
                Object obj = o;

                // numeric options are stored as floats
                if(o instanceof Number)
                    obj = ((Number)o).floatValue();

                set(key, obj);
            }
        } catch (Exception e) {
            // This catches both a parse failure and a `ClassCastException` from `set`, such as a
            // string given for a float key. It ends the loop, so keys already applied stay set and
            // the remaining keys are not applied.
            e.printStackTrace();
        }
    }
    /**
     * Serialises the options as one JSON object. For example, a `Pedestrian` with only `useHills =
     * 0.5` and `shortest = true` yields `{"use_hills":0.5,"shortest":true}`. A `Straight` yields
     * `{}`.
     */
    public String getJson()
    {
        // This stays empty if an `IOException` is caught, so callers get "" rather than an
        // exception when writing fails.
        String result = "";
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // The outer braces are written here, once, so that nested `write` calls (`road`,
            // `vehicle`, `penalties`) all add to the same flat object.
            jsonWriter.beginObject();
            write(jsonWriter);
            jsonWriter.endObject();
            // Closing the writer flushes any buffered output into the `StringWriter`. It must
            // happen before `toString` is read.
            jsonWriter.close();

            stringWriter.close();
            result = stringWriter.toString();

        } catch (IOException e) {
        }

        return result;
    }

    /**
     * Has no options: `set` accepts no key and `write` adds nothing, so its JSON is always `{}`.
     */
    public static class Straight extends CostingOptions {
        @Override
        boolean set(String key, Object value) {
            return false;
        }

        @Override
        public void write(JsonWriter jsonWriter) {

        }
    }

    /**
     * Walking options, each written under the snake_case key checked in `write` and accepted by
     * the same key in `set`.
     */
    public static class Pedestrian extends CostingOptions
    {
        /**
         * NaN marks every float option as unset; `write` omits an option while it is still NaN.
         */
        public float walkingSpeed = Float.NaN;
        public float walkwayFactor = Float.NaN;
        public float sidewalkFactor = Float.NaN;
        public float alleyFactor = Float.NaN;
        public float drivewayFactor = Float.NaN;
        public float stepPenalty = Float.NaN;
        public float useFerry = Float.NaN;
        public float useLivingStreets = Float.NaN;
        public float useTracks = Float.NaN;
        public float useHills = Float.NaN;
        public float useLit = Float.NaN;
        public float servicePenalty = Float.NaN;
        public float serviceFactor = Float.NaN;
        public float maxHikingDifficulty = Float.NaN;
        public float bssRentCost = Float.NaN;
        public float bssRentPenalty = Float.NaN;
        /**
         * `shortest` is written only when true, so false and "not set" produce the same JSON.
         */
        public boolean shortest = false;

        public float transitStartEndMaxDistance = Float.NaN;
        public float transitTransferMaxDistance = Float.NaN;


        /**
         * Fields are written in a fixed order: `max_hiking_difficulty` first, then the remaining
         * float options, `shortest`, and the two transit distances last. Nothing else depends on
         * this order.
         */
        @Override
        public void write(JsonWriter jsonWriter) throws IOException {

            if(!Float.isNaN(maxHikingDifficulty))
                jsonWriter.name("max_hiking_difficulty").value(maxHikingDifficulty);

            if(!Float.isNaN(walkingSpeed))
                jsonWriter.name("walking_speed").value(walkingSpeed);

            if(!Float.isNaN(walkwayFactor))
                jsonWriter.name("walkway_factor").value(walkwayFactor);

            if(!Float.isNaN(sidewalkFactor))
                jsonWriter.name("sidewalk_factor").value(sidewalkFactor);

            if(!Float.isNaN(alleyFactor))
                jsonWriter.name("alley_factor").value(alleyFactor);

            if(!Float.isNaN(drivewayFactor))
                jsonWriter.name("driveway_factor").value(drivewayFactor);

            if(!Float.isNaN(stepPenalty))
                jsonWriter.name("step_penalty").value(stepPenalty);

            if(!Float.isNaN(useFerry))
                jsonWriter.name("use_ferry").value(useFerry);

            if(!Float.isNaN(useLivingStreets))
                jsonWriter.name("use_living_streets").value(useLivingStreets);

            if(!Float.isNaN(useTracks))
                jsonWriter.name("use_tracks").value(useTracks);

            if(!Float.isNaN(useHills))
                jsonWriter.name("use_hills").value(useHills);

            if(!Float.isNaN(useLit))
                jsonWriter.name("use_lit").value(useLit);

            if(!Float.isNaN(servicePenalty))
                jsonWriter.name("service_penalty").value(servicePenalty);

            if(!Float.isNaN(serviceFactor))
                jsonWriter.name("service_factor").value(serviceFactor);

            if(!Float.isNaN(bssRentCost))
                jsonWriter.name("bss_rent_cost").value(bssRentCost);

            if(!Float.isNaN(bssRentPenalty))
                jsonWriter.name("bss_rent_penalty").value(bssRentPenalty);

            if(shortest)
                jsonWriter.name("shortest").value(true);

            if(!Float.isNaN(transitStartEndMaxDistance))
                jsonWriter.name("transit_start_end_max_distance").value(transitStartEndMaxDistance);

            if(!Float.isNaN(transitTransferMaxDistance))
                jsonWriter.name("transit_transfer_max_distance").value(transitTransferMaxDistance);


        }

        /**
         * Float keys expect a Float value, which `initFromJson` guarantees for JSON numbers.
         * `shortest` expects a Boolean. Any other value type throws `ClassCastException`.
         */
        @Override
        boolean set(String key, Object value) {
            switch (key) {
                case "walking_speed":
                    walkingSpeed = (Float) value;
                    break;
                case "walkway_factor":
                    walkwayFactor = (Float) value;
                    break;
                case "sidewalk_factor":
                    sidewalkFactor = (Float) value;
                    break;
                case "alley_factor":
                    alleyFactor = (Float) value;
                    break;
                case "driveway_factor":
                    drivewayFactor = (Float) value;
                    break;
                case "step_penalty":
                    stepPenalty = (Float) value;
                    break;
                case "use_ferry":
                    useFerry = (Float) value;
                    break;
                case "use_living_streets":
                    useLivingStreets = (Float) value;
                    break;
                case "use_tracks":
                    useTracks = (Float) value;
                    break;
                case "use_hills":
                    useHills = (Float) value;
                    break;
                case "use_lit":
                    useLit = (Float) value;
                    break;
                case "service_penalty":
                    servicePenalty = (Float) value;
                    break;
                case "service_factor":
                    serviceFactor = (Float) value;
                    break;
                case "max_hiking_difficulty":
                    maxHikingDifficulty = (Float) value;
                    break;
                case "bss_rent_cost":
                    bssRentCost = (Float) value;
                    break;
                case "bss_rent_penalty":
                    bssRentPenalty = (Float) value;
                    break;
                case "shortest":
                    shortest = (Boolean) value;
                    break;
                case "transit_start_end_max_distance":
                    transitStartEndMaxDistance = (Float) value;
                    break;
                case "transit_transfer_max_distance":
                    transitTransferMaxDistance = (Float) value;
                    break;
                default:
                    return false;
            }
            return true;
        }
    }
    /**
     * Motorcycle options: all the `Road` options plus `use_trails` and `shortest`.
     */
    public static class Motorcycle extends CostingOptions {
        public Road road = new Road();
        public float useTrails = Float.NaN;
        public boolean shortest = false;

        @Override
        public void write(JsonWriter jsonWriter) throws IOException {
            road.write(jsonWriter);
            if(!Float.isNaN(useTrails))
                jsonWriter.name("use_trails").value(useTrails);

            if(shortest)
                jsonWriter.name("shortest").value(true);
        }

        @Override
        boolean set(String key, Object value) {

            // `Road` claims its keys first. A key it knows, such as `"shortest"`, is stored in
            // `road` and returns here, so it never reaches the switch below.
            if(road.set(key, value))
                return true;

            // Only keys that `Road` (and its `Penalties`) rejected get this far.
            switch (key) {
                case "use_trails":
                    useTrails = (Float) value;
                    break;
                case "shortest":
                    shortest = (Boolean) value;
                    break;
                default:
                    return false;
            }
            return true;
        }
    }
    /**
     * Motor scooter options: `Road` options plus `top_speed`, `use_primary`, `use_hills` and
     * `shortest`.
     */
    public static class MotorScooter extends CostingOptions {
        /**
         * Unlike the other composed fields, this one is package-private rather than public.
         */
        Road road = new Road();
        public float topSpeed = Float.NaN;
        public float usePrimary = Float.NaN;
        public float useHills = Float.NaN;
        public boolean shortest = false;

        @Override
        public void write(JsonWriter jsonWriter) throws IOException {
            road.write(jsonWriter);
            if(!Float.isNaN(topSpeed))
                jsonWriter.name("top_speed").value(topSpeed);

            if(!Float.isNaN(usePrimary))
                jsonWriter.name("use_primary").value(usePrimary);

            if(!Float.isNaN(useHills))
                jsonWriter.name("use_hills").value(useHills);

            if(shortest)
                jsonWriter.name("shortest").value(true);
        }

        @Override
        boolean set(String key, Object value) {

            // Keys known to `Road`, including `"top_speed"` and `"shortest"`, are stored in `road`
            // and return here; only the other keys fall through to this class's own fields.
            if(road.set(key, value))
                return true;

            switch (key) {
                case "top_speed":
                    topSpeed = (Float) value;
                    break;
                case "use_primary":
                    usePrimary = (Float) value;
                    break;
                case "use_hills":
                    useHills = (Float) value;
                    break;
                case "shortest":
                    shortest = (Boolean) value;
                    break;
                default:
                    return false;
            }
            return true;
        }

    }
    /**
     * Bicycle options: shared `Penalties` plus cycling-specific fields. Unlike the other modes, it
     * always writes a value for `bicycle_type`.
     */
    public static class Bicycle extends CostingOptions {
        public Penalties penalties = new Penalties();
        /**
         * Holds a `GLRoute.BikeType` constant; it defaults to `HYBRID`, so a bike type is present
         * even when never set.
         */
        public int bicycleType = GLRoute.BikeType.HYBRID;
        public float cyclingSpeed = Float.NaN;
        public float useRoads = Float.NaN;
        public float useHills = Float.NaN;
        public float useFerry = Float.NaN;
        public float useLivingStreets = Float.NaN;
        public float avoidBadSurfaces = Float.NaN;
        public float bssReturnCost = Float.NaN;
        public float bssReturnPenalty = Float.NaN;
        public boolean shortest = false;

        @Override
        public void write(JsonWriter jsonWriter) throws IOException {
            penalties.write(jsonWriter);
            // This is written unconditionally, because an int field has no NaN "unset" marker. The
            // name is produced by `GLRouteRequest.bikeTypeToString`.
            jsonWriter.name("bicycle_type").value(GLRouteRequest.bikeTypeToString(bicycleType));
            if(!Float.isNaN(cyclingSpeed))
                jsonWriter.name("cycling_speed").value(cyclingSpeed);

            if(!Float.isNaN(useRoads))
                jsonWriter.name("use_roads").value(useRoads);

            if(!Float.isNaN(useHills))
                jsonWriter.name("use_hills").value(useHills);

            if(!Float.isNaN(useFerry))
                jsonWriter.name("use_ferry").value(useFerry);

            if(!Float.isNaN(useLivingStreets))
                jsonWriter.name("use_living_streets").value(useLivingStreets);

            if(!Float.isNaN(avoidBadSurfaces))
                jsonWriter.name("avoid_bad_surfaces").value(avoidBadSurfaces);

            if(!Float.isNaN(bssReturnCost))
                jsonWriter.name("bss_return_cost").value(bssReturnCost);

            if(!Float.isNaN(bssReturnPenalty))
                jsonWriter.name("bss_return_penalty").value(bssReturnPenalty);

            if(shortest)
                jsonWriter.name("shortest").value(true);
        }

        @Override
        boolean set(String key, Object value) {

            // Penalty keys such as `maneuver_penalty` are consumed by `penalties` before the
            // bicycle's own keys are checked.
            if(penalties.set(key, value))
                return true;

            switch (key) {
                case "bicycle_type":
                    // The JSON value must be a string, which `initFromJson` passes through
                    // unchanged. `bikeTypeFromString` turns it back into a `BikeType` constant.
                    bicycleType = GLRouteRequest.bikeTypeFromString((String)value);
                    break;
                case "cycling_speed":
                    cyclingSpeed = (Float) value;
                    break;
                case "use_roads":
                    useRoads = (Float) value;
                    break;
                case "use_hills":
                    useHills = (Float) value;
                    break;
                case "use_ferry":
                    useFerry = (Float) value;
                    break;
                case "use_living_streets":
                    useLivingStreets = (Float) value;
                    break;
                case "avoid_bad_surfaces":
                    avoidBadSurfaces = (Float) value;
                    break;
                case "bss_return_cost":
                    bssReturnCost = (Float) value;
                    break;
                case "bss_return_penalty":
                    bssReturnPenalty = (Float) value;
                    break;
                case "shortest":
                    shortest = (Boolean) value;
                    break;
                default:
                    return false;

            }
            return true;
        }
    }
    /**
     * Truck options: `Road` options, `Vehicle` dimension and lane options, and truck size, weight
     * and hazmat fields, all written into one flat object.
     */
    public static class Truck extends CostingOptions {
        public Road road = new Road();
        public Vehicle vehicle = new Vehicle();
        public float length = Float.NaN;
        public float weight = Float.NaN;
        public float axleLoad = Float.NaN;
        public float axleCount = Float.NaN;
        public boolean hazmat = false;
        @Override
        public void write(JsonWriter jsonWriter) throws IOException {
            road.write(jsonWriter);
            vehicle.write(jsonWriter);

            if(!Float.isNaN(length))
                jsonWriter.name("length").value(length);

            if(!Float.isNaN(weight))
                jsonWriter.name("weight").value(weight);

            if(!Float.isNaN(axleLoad))
                jsonWriter.name("axle_load").value(axleLoad);

            if(!Float.isNaN(axleCount))
                jsonWriter.name("axle_count").value(axleCount);

            if(hazmat)
                jsonWriter.name("hazmat").value(true);


        }

        @Override
        boolean set(String key, Object value) {

            // The lookup order is `road` (and its `penalties`), then `vehicle`, then this class's
            // own keys. The first object that accepts a key stores it.
            if(road.set(key, value))
                return true;

            // `Vehicle` gets `height`, `width` and the exclude/include flags before `length`,
            // `weight` and the axle keys below are checked.
            if(vehicle.set(key, value))
                return true;

            switch (key) {
                case "length":
                    length = (Float) value;
                    break;
                case "weight":
                    weight = (Float) value;
                    break;
                case "axle_load":
                    axleLoad = (Float) value;
                    break;
                case "axle_count":
                    axleCount = (Float) value;
                    break;
                case "hazmat":
                    hazmat = (Boolean) value;
                    break;
                default:
                    return false;
            }
            return true;
        }
    }
    /**
     * Car options: exactly the union of `Road` and `Vehicle` options, with no fields of its own.
     */
    public static class Auto extends CostingOptions {
        public Road road = new Road();
        public Vehicle vehicle = new Vehicle();

        @Override
        public void write(JsonWriter jsonWriter) throws IOException {
            road.write(jsonWriter);
            vehicle.write(jsonWriter);
        }

        @Override
        boolean set(String key, Object value) {
            // The `||` stops at the first object that accepts the key, so `vehicle` is asked only
            // when `road` and its `penalties` rejected it. The result is false only if none of
            // them knows the key.
            return road.set(key, value) || vehicle.set(key, value);
        }

    }
    /**
     * Vehicle size and lane/toll flags, shared by `Auto` and `Truck`. It is also a complete
     * `CostingOptions` subclass.
     */
    public static class Vehicle extends CostingOptions {
        public float height = Float.NaN;
        public float width = Float.NaN;
        /**
         * Each boolean flag is written as true only when set and is otherwise omitted.
         */
        public boolean excludeUnpaved = false;
        public boolean excludeCashOnlyTolls = false;
        public boolean include_hov2 = false;
        public boolean include_hov3 = false;
        public boolean include_hot = false;

        @Override
        public void write(JsonWriter jsonWriter) throws IOException {

            if(!Float.isNaN(height))
                jsonWriter.name("height").value(height);

            if(!Float.isNaN(width))
                jsonWriter.name("width").value(width);

            if(excludeUnpaved)
                jsonWriter.name("exclude_unpaved").value(true);

            if(excludeCashOnlyTolls)
                jsonWriter.name("exclude_cash_only_tolls").value(true);

            if(include_hov2)
                jsonWriter.name("include_hov2").value(true);

            if(include_hov3)
                jsonWriter.name("include_hov3").value(true);

            if(include_hot)
                jsonWriter.name("include_hot").value(true);
        }

        @Override
        boolean set(String key, Object value) {
            switch (key) {
                case "height":
                    height = (Float) value;
                    break;
                case "width":
                    width = (Float) value;
                    break;
                case "exclude_unpaved":
                    excludeUnpaved = (Boolean) value;
                    break;
                case "exclude_cash_only_tolls":
                    excludeCashOnlyTolls = (Boolean) value;
                    break;
                case "include_hov2":
                    include_hov2 = (Boolean) value;
                    break;
                case "include_hov3":
                    include_hov3 = (Boolean) value;
                    break;
                case "include_hot":
                    include_hot = (Boolean) value;
                    break;
                default:
                    return false;
            }
            return true;
        }

    }
    /**
     * General road-network options shared by `Motorcycle`, `MotorScooter`, `Truck` and `Auto`. It
     * contains its own `Penalties`, so those keys are written and accepted here too.
     */
    public static class Road extends CostingOptions {
        public Penalties penalties = new Penalties();
        public float privateAccessPenalty = Float.NaN;
        public float tollBoothCost = Float.NaN;
        public float tollBoothPenalty = Float.NaN;
        public float ferryCost = Float.NaN;
        public float useFerry = Float.NaN;
        public float useHighways = Float.NaN;
        public float useTolls = Float.NaN;
        public float useLivingStreets = Float.NaN;
        public float useTracks = Float.NaN;
        public float serviceFactor = Float.NaN;
        public boolean shortest = false;
        public float topSpeed = Float.NaN;
        public float fixedSpeed = Float.NaN;
        public boolean ignoreClosures = false;
        public float closureFactor = Float.NaN;

        @Override
        void write(JsonWriter jsonWriter) throws IOException {

            // The penalty fields are written first, into the same object as the road fields.
            penalties.write(jsonWriter);

            if(!Float.isNaN(privateAccessPenalty))
                jsonWriter.name("private_access_penalty").value(privateAccessPenalty);

            if(!Float.isNaN(tollBoothCost))
                jsonWriter.name("toll_booth_cost").value(tollBoothCost);

            if(!Float.isNaN(tollBoothPenalty))
                jsonWriter.name("toll_booth_penalty").value(tollBoothPenalty);

            if(!Float.isNaN(ferryCost))
                jsonWriter.name("ferry_cost").value(ferryCost);

            if(!Float.isNaN(useFerry))
                jsonWriter.name("use_ferry").value(useFerry);

            if(!Float.isNaN(useHighways))
                jsonWriter.name("use_highways").value(useHighways);

            if(!Float.isNaN(useTolls))
                jsonWriter.name("use_tolls").value(useTolls);

            if(!Float.isNaN(useLivingStreets))
                jsonWriter.name("use_living_streets").value(useLivingStreets);

            if(!Float.isNaN(useTracks))
                jsonWriter.name("use_tracks").value(useTracks);

            if(!Float.isNaN(serviceFactor))
                jsonWriter.name("service_factor").value(serviceFactor);

            if(shortest)
                jsonWriter.name("shortest").value(true);

            if(!Float.isNaN(topSpeed))
                jsonWriter.name("top_speed").value(topSpeed);

            if(!Float.isNaN(fixedSpeed))
                jsonWriter.name("fixed_speed").value(fixedSpeed);

            if(ignoreClosures)
                jsonWriter.name("ignore_closures").value(true);

            if(!Float.isNaN(closureFactor))
                jsonWriter.name("closure_factor").value(closureFactor);
        }

        @Override
        boolean set(String key, Object value) {

            // `Penalties` sees each key first. A `service_penalty` key therefore always lands in
            // `penalties`, while `service_factor` is handled by the switch below.
            if(penalties.set(key, value))
                return true;

            switch (key) {
                case "private_access_penalty":
                    privateAccessPenalty = (Float) value;
                    break;
                case "toll_booth_cost":
                    tollBoothCost = (Float) value;
                    break;
                case "toll_booth_penalty":
                    tollBoothPenalty = (Float) value;
                    break;
                case "ferry_cost":
                    ferryCost = (Float) value;
                    break;
                case "use_ferry":
                    useFerry = (Float) value;
                    break;
                case "use_highways":
                    useHighways = (Float) value;
                    break;
                case "use_tolls":
                    useTolls = (Float) value;
                    break;
                case "use_living_streets":
                    useLivingStreets = (Float) value;
                    break;
                case "use_tracks":
                    useTracks = (Float) value;
                    break;
                case "service_factor":
                    serviceFactor = (Float) value;
                    break;
                case "shortest":
                    shortest = (Boolean) value;
                    break;
                case "top_speed":
                    topSpeed = (Float) value;
                    break;
                case "fixed_speed":
                    fixedSpeed = (Float) value;
                    break;
                case "ignore_closures":
                    ignoreClosures = (Boolean) value;
                    break;
                case "closure_factor":
                    closureFactor = (Float) value;
                    break;
                default:
                    return false;
            }
            return true;
        }
    }
    /**
     * Maneuver, gate, country-crossing and service penalties, shared through composition by `Road`
     * and `Bicycle`.
     */
    public static class Penalties extends CostingOptions {
        public float maneuverPenalty = Float.NaN;
        public float gateCost = Float.NaN;
        public float gatePenalty = Float.NaN;
        public float countryCrossingCost = Float.NaN;
        public float countryCrossingPenalty = Float.NaN;
        public float servicePenalty = Float.NaN;

        @Override
        public void write(JsonWriter jsonWriter) throws IOException {


            if(!Float.isNaN(maneuverPenalty))
                jsonWriter.name("maneuver_penalty").value(maneuverPenalty);

            if(!Float.isNaN(gateCost))
                jsonWriter.name("gate_cost").value(gateCost);

            if(!Float.isNaN(gatePenalty))
                jsonWriter.name("gate_penalty").value(gatePenalty);

            if(!Float.isNaN(countryCrossingCost))
                jsonWriter.name("country_crossing_cost").value(countryCrossingCost);

            if(!Float.isNaN(countryCrossingPenalty))
                jsonWriter.name("country_crossing_penalty").value(countryCrossingPenalty);

            if(!Float.isNaN(servicePenalty))
                jsonWriter.name("service_penalty").value(servicePenalty);
        }

        @Override
        boolean set(String key, Object value) {
            switch (key) {
                case "maneuver_penalty":
                    maneuverPenalty = (Float) value;
                    break;
                case "gate_cost":
                    gateCost = (Float) value;
                    break;
                case "gate_penalty":
                    gatePenalty = (Float) value;
                    break;
                case "country_crossing_cost":
                    countryCrossingCost = (Float) value;
                    break;
                case "country_crossing_penalty":
                    countryCrossingPenalty = (Float) value;
                    break;
                case "service_penalty":
                    servicePenalty = (Float) value;
                    break;
                default:
                    return false;
            }
            return true;
        }
    }
}
