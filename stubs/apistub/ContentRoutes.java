/*
 * Part of the API stand-in (see ApiServer): user accounts beyond login, notices, news, ads, learning, education, exams, guides, the org tree, domains, uploads and files.
 */
package apistub;

class ContentRoutes {

    static void register(final ApiServer api) {
        final Store store = api.store;
    }
}
