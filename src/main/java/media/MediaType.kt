package media

import java.util.regex.Pattern

/**
 * Parsed parameters as name, value, name, value. For ";a=1;b=\"x y\"" this holds [a, 1, b, x y].
 * Names keep their input case, and duplicates stay in order.
 */
class MediaType(
    /** Parameter names and values, alternating. */
    val namesAndValues: Array<String?>
) {

    companion object {
        /** Matches key=value parameters, handling optional quoting for the value portion.  */
        private val PER_PARAMETER_PATTERN = ";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?"
        private val PARAMETER_PATTERN = Pattern.compile(PER_PARAMETER_PATTERN)

        /** Matches the leading type and subtype tokens separated by a slash. */
        private const val TOKEN = "([a-zA-Z0-9-!#\$%&'*+.^_`{|}~]+)"
        /**
         * Requires a type token, a '/', and a subtype token. The token has no '/' in its character set.
         */
        private val TYPE_PATTERN = Pattern.compile("$TOKEN/$TOKEN")

        val PARSER = Parser()
    }

    class Parser {
        fun parse(input: String): MediaType {

            val typeSubtype = TYPE_PATTERN.matcher(input)
            // Anchors only at the start. The remainder is consumed by the parameter loop below.
            if (!typeSubtype.lookingAt()) {
                throw IllegalArgumentException("No type found for: \"$input\"")
            }

            val parameterNamesAndValues = mutableListOf<String?>()
            val parameter = PARAMETER_PATTERN.matcher(input)

            // Start right after the subtype so the first parameter match starts on its ';'.
            var pos = typeSubtype.end()
            while (pos < input.length) {
                parameter.region(pos, input.length)
                // Any text that does not begin a new ';' parameter rejects the whole input.
                if (!parameter.lookingAt()) {
                    throw IllegalArgumentException("Parameter is not formatted correctly: \"" + input.substring(pos) + "\" for: \"$input\"")
                }

                val name = parameter.group(1)
                // An empty segment such as ";;" or a trailing ";" adds nothing.
                if (name == null) {
                    pos = parameter.end()
                    continue
                }

                var value = parameter.group(2)
                if (value == null) {
                    // Value is "double-quoted". That's valid and our regex group already strips the quotes.
                    value = parameter.group(3)
                } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                    // Value is "single-quoted". Strip the quotes.
                    value = value.substring(1, value.length - 1)
                }

                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                pos = parameter.end()
            }

            return MediaType(parameterNamesAndValues.toTypedArray())
        }
    }

}
