/*
 * Converts a CardEntityWrapper to and from JSON for Gson: serialize writes an object holding the
 * "md" string and the entity as a nested tree, and deserialize reads "md" back to choose which
 * class the nested "entity" is rebuilt as. Both directions must agree on the md-to-class mapping
 * for a wrapper to survive a round trip.
 */
package com.lorbedor.presentation.util.cardloader.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.util.cardloader.CardEntityWrapper;

import java.lang.reflect.Type;

public class CardEntityWrapperSerialization implements JsonSerializer<CardEntityWrapper>, JsonDeserializer<CardEntityWrapper> {

    @Override
    public JsonElement serialize(CardEntityWrapper cardEntityWrapper, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("md", cardEntityWrapper.md);
        // Gson's context serializes by the entity's runtime class, so the nested tree has whatever
        // fields that object has, not a fixed shape.
        jsonObject.add("entity", context.serialize(cardEntityWrapper.entity));
        return jsonObject;
    }

    @Override
    public CardEntityWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // When "md" is absent, get returns null and getAsString then throws, so every stored
        // wrapper must carry an md string.
        String md = jsonObject.get("md").getAsString();
        JsonElement entity = jsonObject.get("entity");
        Object cacheEntity = null;
        // "post" and "vote" both map to Post; any md not listed here leaves the entity null while
        // still keeping the md text.
        switch (md) {
            case "calendar":
                cacheEntity = context.deserialize(entity, new TypeToken<ScheduleDetail>() {}.getType());
                break;
            case "post":
                cacheEntity = context.deserialize(entity, new TypeToken<Post>() {}.getType());
                break;
            case "kcfile":
                cacheEntity = context.deserialize(entity, new TypeToken<Node>() {}.getType());
                break;
            case "vote":
                cacheEntity = context.deserialize(entity, new TypeToken<Post>() {}.getType());
                break;
            case "task":
                cacheEntity = context.deserialize(entity, new TypeToken<Task>() {}.getType());
                break;
        }

        // The wrapper is rebuilt with the stored md even when no case matched.
        return new CardEntityWrapper(md, cacheEntity, false);
    }
}
