/*
 * Stateless singleton reached through Holder.INSTANCE, created on first access.
 */
package app.skip.data;

public class SkipRepository {

    public static class Holder {
        public static final SkipRepository INSTANCE = new SkipRepository();
    }

    private SkipRepository() {
    }
}
