// Stand-in for RxHttp's TypeParser (rxhttp.wrapper.parse), written from this app's calls.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A parser that knows the type it parses into: {@code types[0]} is the type given to the
 * constructor, or, with the no-argument constructor, the type argument of the subclass.
 */
public abstract class TypeParser<T> implements Parser<T> {

    protected final Type[] types;

    public TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeParser needs a type argument or a Type");
        }
        types = ((ParameterizedType) superclass).getActualTypeArguments();
    }

    protected TypeParser(Type... types) {
        this.types = types;
    }
}
