/*
 * Gson serializer that writes a JSON Patch operation as an object holding its operation name and
 * its path. The data value is added only for replace operations. serialize casts its input to
 * AbsOperation, so it applies only to operation types; any other type raises ClassCastException.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.riotopsys.json_patch.operation.AbsOperation;
import net.riotopsys.json_patch.operation.ReplaceOperation;

/**
 * class to serialize json patch operations
 *
 *
 */
public class PatchOperationSerializer implements JsonSerializer {


    public JsonElement toJson(AbsOperation src, Type typeOfSrc,
                              JsonSerializationContext context) {
        JsonObject obj = new JsonObject();
        obj.addProperty(Strings.endsWith(127, ""), src.getOperationName());
        // The path is written as its toString form.
        obj.addProperty(R$1.startsWith("seqn", 1155), src.path.toString());
        if (src instanceof ReplaceOperation) {
            obj.add(R$1.startsWith("", 44), ((ReplaceOperation) src).data);
        }
        return obj;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        try {
            AbsOperation srcA = (AbsOperation) src;
            return toJson(srcA, typeOfSrc, context);
        } catch (SerializerRuntimeException e) {
            return null;
        }
    }

}
