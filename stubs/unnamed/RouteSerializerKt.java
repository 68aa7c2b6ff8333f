// Stand-in for androidx.navigation's route serializer lambdas under short names (RouteBuilder is Kotlin-internal, so Java).
package unnamed;

import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class RouteSerializerKt {
    private RouteSerializerKt() {}

    /** generateRouteWithArgs' lambda: appends the values of one argument. */
    @SuppressWarnings("unchecked")
    public static Object a(Map values, RouteBuilder builder, Integer index, String name, NavType type) {
        builder.appendArg(index, name, type, (List<String>) values.get(name));
        return Unit.INSTANCE;
    }

    /** generateRoutePattern's lambda: appends the pattern of one argument. */
    public static Object d(RouteBuilder builder, Integer index, String name, NavType type) {
        builder.appendPattern(index, name, type);
        return Unit.INSTANCE;
    }
}
