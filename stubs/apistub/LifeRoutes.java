/*
 * Part of the API stand-in (see ApiServer): party-life and org-life records, comments and likes, topics, questions and answers.
 */
package apistub;

class LifeRoutes {

    static void register(final ApiServer api) {
        final Store store = api.store;
    }
}
