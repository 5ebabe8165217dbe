/*
 * Repository for PrpdRiskClauseKind offering only the inherited CRUD, paging, sorting and
 * specification queries, with no derived finders.
 */
package ralbero.basic.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.basic.model.PrpdRiskClauseKind;

public interface PrpdRiskClauseKindRepos extends JpaRepository<PrpdRiskClauseKind, String>, JpaSpecificationExecutor<PrpdRiskClauseKind> {
}
